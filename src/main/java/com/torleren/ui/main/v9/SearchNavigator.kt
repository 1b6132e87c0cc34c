/*
 * Opens the search route through ARouter when the search bar is clicked, whatever the section
 * holds.
 */
package com.torleren.ui.main.v9

import com.torleren.bean.main.V9MainSection
import com.torleren.v9binding.SearchBinder
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 搜索导航栏.
 */
class SearchNavigator :
    SearchBinder() {
    override fun onBeanClick(section: V9MainSection) {
        ARouter.getInstance()
            .build("/search/search")
            .navigation()
    }
}
