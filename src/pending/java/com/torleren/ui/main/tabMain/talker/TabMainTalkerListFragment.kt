/*
 * Talker list for the main tab. newInstance stores a sort type in the arguments under
 * KEY_SORT_TYPE, onViewCreated installs the recycler view after the base setup, and
 * requestJumpToTop scrolls it to the top.
 */
package com.torleren.ui.main.tabMain.talker

import android.os.Bundle
import android.view.View
import com.torleren.ui.main.install
import com.torleren.ui.talker.TalkerListFragment
import com.torleren.util.ext.scrollToTop

/**
 * 首页讲者列表页。
 */
class TabMainTalkerListFragment:TalkerListFragment() {

    companion object {

        /** 创建带排序类型参数的讲者列表页 */
        fun newInstance(sortType: String): TabMainTalkerListFragment {
            return TabMainTalkerListFragment().apply {
                arguments = Bundle().apply { putString(KEY_SORT_TYPE, sortType) }
            }
        }

        const val KEY_SORT_TYPE = "sortType"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.install()
    }

    /**
     * 响应一次回到顶部，如果存在回到顶部的效果就吃掉。
     */
    fun requestJumpToTop(): Boolean {
        // Returns true only when a recyclerView exists and was scrolled; before the view exists,
        // or after it is gone, it returns false.
        recyclerView?.apply {
            scrollToTop()
            return true
        }
        return false
    }
}
