/*
 * Extends the live index list with a collapsing search bar and a menu row pinned in a sticky
 * frame. onCreateView inflates the search bar layout, and onViewCreated then wires the search bar
 * controller, the list's top padding, and the menu row with its scroll listener. When loading
 * finishes, the search bar item's position becomes the listener's anchor. Header sections are
 * forced to start with a search bar section, and menu clicks open a page through WebSettingUtil.
 */
package com.torleren.ui.main.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.FragmentMainV9CollapsedSearchBarBinding
import com.torleren.component_main.databinding.ItemV9LiveIndexMenusBinding
import com.torleren.ui.main.MainTabReselectListener
import com.torleren.ui.main.ListOffsetUtil
import com.torleren.ui.main.v9.CollapsedSearchBarController
import com.torleren.ui.main.v9.SearchBarAnimController
import com.torleren.ui.main.v9.main.MainMenuScrollListener
import com.torleren.util.WebSettingUtil
import com.torleren.v9binding.IndexMenusBinder
import statusbar.StatusBarUtils

class LiveIndexJumpToTopFragment : LiveIndexListFragment(), MainTabReselectListener {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: FragmentMainV9CollapsedSearchBarBinding

    /**
     * An empty header yields a list holding only the search bar section.
     */
    override fun provideHeaderSections(header: List<V9MainSection>): List<V9MainSection> {
        // 如果第一个不是“搜索栏”, 则添加“搜索栏”在首位
        return if (header.firstOrNull()?.view_type != V9MainSection.VIEW_TYPE_SEARCH_BAR) {
            // For example, a header of [A, B] where A is not a search bar becomes [default search
            // bar, A, B].
            listOf(SearchBarAnimController.defaultSection) + header
        } else {
            header
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on viewBinding already being set, since Android calls onCreateView before
        // onViewCreated.
        CollapsedSearchBarController(this, viewBinding)
        ListOffsetUtil.applyTopPadding(getRecyclerView())
        // Passing true attaches the menu row straight into the sticky frame, so no manual addView
        // is needed.
        val menusBinding = ItemV9LiveIndexMenusBinding.inflate(layoutInflater, viewBinding.stickyFrame, true)
        // This lateinit field must be set here before onLoadFinished reads it.
        menusScrollListener = MainMenuScrollListener(viewBinding.recyclerView, viewBinding.stickyFrame)
        viewBinding.recyclerView.addOnScrollListener(menusScrollListener)
        menuHolder = ViewBindingHolder<V9MainSection, ItemV9LiveIndexMenusBinding>(menusBinding)
        // The !! cannot fail because menuHolder was assigned on the line before.
        sectionClickListener.setupHolder(menuHolder!!, viewBinding.baseRoot)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMainV9CollapsedSearchBarBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    private lateinit var menusScrollListener: MainMenuScrollListener

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            // Only applied while the fragment is shown, using a translucent black ARGB colour with
            // alpha 0x33.
            StatusBarUtils.setStatusBarColor(requireActivity(), 0x33000000)
        }
    }

    private var menuHolder: ViewBindingHolder<V9MainSection, ItemV9LiveIndexMenusBinding>? = null

    override fun onLoadFinished() {
        super.onLoadFinished()
        val position: Int = binding.indexOfSearchBarItem()
        // The scroll listener uses this index to decide when the sticky menu row should show.
        menusScrollListener.anchorPosition = position
    }

    private val sectionClickListener: SectionClickListener = SectionClickListener()

    /**
     * Declared inner so that onBeanClick can call the fragment's requireContext.
     */
    private inner class SectionClickListener : IndexMenusBinder(true) {
        override fun onBeanClick(bean: MainSectionBean) {
            WebSettingUtil.jumpToPage(requireContext(), bean.title, bean.cover, bean.page)
        }
    }

    /**
     * LiveIndexLazyFragment forwards reselection here, and the body is empty, so reselecting the
     * tab has no effect.
     */
    override fun onTabReselected() {
    }

}
