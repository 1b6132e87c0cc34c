package com.torleren.ui.main.v9

import com.torleren.bean.main.V9MainSection
import com.torleren.v9binding.SearchBinder
import router.Router

/**
 * 搜索导航栏.
 */
class SearchNavigator :
    SearchBinder() {
    /**
     * Any section click opens the search route; the section itself is ignored.
     */
    override fun onSectionClick(section: V9MainSection) {
        Router.getInstance()
            .build("/search/search")
            .navigation()
    }
}
