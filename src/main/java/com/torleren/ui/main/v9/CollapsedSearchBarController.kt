/*
 * Connects a collapsing app bar, a pull-to-refresh layout and a list to one search-bar animation
 * controller, and binds the loaded navigation into the header icon and image. The controller field
 * is set up first: it gates refresh on the list's top item, attaches the app bar, then binds the
 * list. updateHeaders passes the search-bar section and its index to that controller and removes
 * the section from the list when it comes first. Reselecting the tab expands the app bar and
 * scrolls the list back to the top.
 */
package com.torleren.ui.main.v9

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.FragmentMainV9CollapsedSearchBarBinding
import com.torleren.component_main.databinding.ItemMainV9SearchBinding
import com.torleren.module.bindMainNavigation
import com.torleren.module.MainV9NavigationModule
import com.torleren.ui.main.MainTabReselectListener
import com.torleren.util.kotlin.smoothScrollToTop
import com.torleren.viewModel.marginTop

/**
 * 用于CollapsingToolbarLayout + RecyclerView + 列表式headerView的样式.
 */
open class CollapsedSearchBarController(
    host: Fragment,
    private val appBar: AppBarLayout,
    collapsingToolbar: CollapsingToolbarLayout,
    ivIcon: ImageView,
    ivHeaderImg: ImageView,
    includeSearch: ItemMainV9SearchBinding,
    refreshLayout: SwipeRefreshLayout,
    private val recyclerView: RecyclerView
) : MainTabReselectListener {

    /**
     * Field initializers run in declaration order before the init block, so the controller is
     * fully attached before navigation is bound.
     */
    private val searchBarController = SearchBarAnimController(includeSearch).apply {
        // The recycler must already have a LinearLayoutManager set before construction, or this
        // cast throws.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // 只有第一项完全贴顶时才允许下拉刷新
        refreshLayout.setOnChildScrollUpCallback { layout, who ->
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                // Returning true means the child can still scroll up, which blocks refresh; a
                // missing holder for position 0 is treated the same way.
                recyclerView.findViewHolderForAdapterPosition(0)?.let {
                    // Refresh is allowed only when item 0 sits exactly at the padded top, e.g. top
                    // 24, margin 8, padding 16 gives 0 and allows it, while top 20 gives -4 and
                    // blocks it.
                    it.itemView.top - it.itemView.marginTop - recyclerView.paddingTop != 0
                } ?: true
            } else {
                true
            }
        }
        attachAppBar(appBar, collapsingToolbar, refreshLayout)
    }.also {
        it.bindRecyclerView(true, recyclerView)
    }


    init {
        bindMainNavigation(
            MainV9NavigationModule.loadNavigation(host.requireContext()),
            host.viewLifecycleOwner,
            ivIcon, ivHeaderImg
        )
    }

    constructor(host: Fragment, viewBinding: FragmentMainV9CollapsedSearchBarBinding) : this(
        host,
        viewBinding.appBar,
        viewBinding.collapsingToolbar,
        viewBinding.icon,
        viewBinding.headerImage,
        viewBinding.searchBinding,
        viewBinding.swipeRefresh,
        viewBinding.recyclerView
    )

    /**
     * @param headers 所有展示到列表的项目，需要将需要展示为header的item移除
     * @return 可能被缩短的列表
     */
    fun updateHeaders(headers: List<V9MainSection>): List<V9MainSection> {
        // 获取展示的section
        val tabBarSection = headers.firstOrNull { it.view_type == V9MainSection.VIEW_TYPE_SEARCH_BAR }
        // section在列表中的位置
        val index = headers.indexOf(tabBarSection)
        // When no search-bar section exists, index is -1 and the default section is used instead.
        searchBarController.updateSection(index, tabBarSection ?: SearchBarAnimController.defaultSection)
        // tab处于最前面 从列表中删除移动到collpase
        return if (index == 0) {
            // Only a leading search section is dropped, e.g. [search, banner] becomes [banner],
            // while [banner, search] is returned whole with index 1; the result is a view backed
            // by the input list.
            headers.subList(1, headers.size)
        } else {
            headers
        }
    }

    override fun onTabReselected() {
        // 展开appBar
        appBar.setExpanded(true)
        smoothScrollToTop(recyclerView)
    }

}
