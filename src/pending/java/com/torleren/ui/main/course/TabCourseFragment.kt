/*
 * Hosts the course tab, a ViewPager of category pages under a tab strip. onViewCreatedImpl builds
 * the adapter, stores it in mAdapter and wires the pager, search button and tab styling.
 * loadChannel then fills the adapter asynchronously and may jump to a category id parsed from this
 * fragment. After that, jumpToPage, requestJumpTop, visibility changes and the shown-content
 * description all reach the current page through the same pager and mAdapter.
 */
package com.torleren.ui.main.course

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.torleren.R
import com.torleren.base.fragment.LazyInitFragment
import com.torleren.bean.course.CourseCategory
import com.torleren.data.CourseCategoryLoader
import com.torleren.ui.main.CourseCategoryIdParser
import com.torleren.ui.main.HomePageJumper
import com.torleren.ui.main.MainJumpTopListener
import com.torleren.ui.search.SearchActivity
import com.torleren.util.kotlin.findFragment
import com.torleren.util.kotlin.lifecycleScope
import com.torleren.util.statistics.PageTracker
import com.torleren.util.statistics.PagerSetup
import com.torleren.util.statistics.ShownContentDescriptionProvider
import com.torleren.widget.ViewPagerFlycoTabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.statusbar.StatusBarHelper

class TabCourseFragment : LazyInitFragment(), MainJumpTopListener, ShownContentDescriptionProvider, HomePageJumper {

    private fun loadChannel(category: CourseCategory?) {
        val context = requireContext()
        // Categories are loaded on the IO dispatcher, and the result is applied back on Main
        // because pager, adapter and tab calls must run on the UI thread.
        lifecycleScope.launch(Dispatchers.Main) {
            val categories: Array<CourseCategory> = withContext(Dispatchers.IO) { CourseCategoryLoader.load(context, true) }
            // 从UI中取
            val pager: ViewPager? = view!!.findViewById(R.id.content)
            val adapter: TabCourseAdapter? = mAdapter
            val tabs: ViewPagerFlycoTabLayout? = view!!.findViewById(R.id.tabs)
            // If either widget is missing or the adapter is not yet set, the loaded categories are
            // discarded and nothing changes.
            if (pager == null || adapter == null || tabs == null) return@launch
            adapter.setCategories(categories)
            // A limit equal to the page count keeps every category page alive. With 5 pages, up to
            // 5 neighbours on each side are retained, which covers all of them.
            pager.offscreenPageLimit = adapter.count
            pager.setCurrentItem(0, false)
            tabs.notifyDataSetChanged()
            tabs.setupWithViewPager(pager, true)
            // The jump runs only after setCategories, because indexOf needs the loaded list to
            // find a position.
            if (category != null) {
                jumpToCategory(pager, adapter, category)
            }
        }
    }

    override fun onCreateViewImpl(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_tab_course, container, false)
    }

    override fun onViewCreatedImpl(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        PageTracker.track(view, "tabCourse")
        val adapter = TabCourseAdapter(childFragmentManager)
        mAdapter = adapter
        this.view!!.findViewById<ImageView>(R.id.iv_search).setOnClickListener {
            startActivity(SearchActivity.newIntent(requireContext()))
        }
        this.view!!.findViewById<ViewPager>(R.id.content).also {
            it.adapter = adapter
            PagerSetup.bind(it, childFragmentManager)
            // This runs before any categories are set, so loadChannel sets the limit again once
            // the real count is known.
            it.offscreenPageLimit = adapter.count
            it.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Expects the tab layout's first child to hold one view per tab. The selected
                    // tab's title becomes 16sp and every other title 14sp.
                    val tabStrip: ViewGroup = this@TabCourseFragment.view!!.findViewById<ViewPagerFlycoTabLayout>(R.id.tabs).getChildAt(0) as ViewGroup
                    val tabCount = this@TabCourseFragment.view!!.findViewById<ViewPagerFlycoTabLayout>(R.id.tabs).tabCount
                    for (i in 0 until tabCount) {
                        val tabView = tabStrip.getChildAt(i)
                        val textView: TextView? = tabView.findViewById(R.id.tv_tab_title)
                        if (textView != null) {
                            textView.textSize = if (i == position) 16f else 14f
                        }
                    }
                }
            })
            it.setCurrentItem(0, false)
        }

        // With no id, the pager stays on its first page after loading.
        val categoryId = CourseCategoryIdParser.parseCategoryId(this)
        if (categoryId != null) {
            loadChannel(CourseCategory(categoryId))
        } else {
            loadChannel(null)
        }
    }

    /**
     * A CourseCategory is built from the id only to look up its position. A negative index means
     * the category is not among the loaded ones, so the current page is kept.
     */
    private fun jumpToCategory(pager: ViewPager, adapter: TabCourseAdapter, category: CourseCategory) {
        val position = adapter.indexOf(category)
        if (position >= 0) {
            pager.setCurrentItem(position)
        }
    }

    /**
     * Only the page currently shown is asked to scroll to top, and only if it implements the same
     * listener; otherwise nothing happens.
     */
    override fun requestJumpTop() {
        // 二级
        val pager: ViewPager? = view!!.findViewById(R.id.content)
        if (pager != null) {
            // 对二级子对象跳转置顶
            val pagerFragment = pager.findFragment(childFragmentManager)
            if (pagerFragment is MainJumpTopListener) {
                pagerFragment.requestJumpTop()
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Runs only when the hint is true and the fragment is actually visible. It removes the
        // support action bar and sets a semi-transparent status bar colour.
        if (isVisibleToUser && isVisible) {
            // 可见时清除ActionBar并设置状态栏颜色
            val activity = requireActivity()
            (activity as AppCompatActivity).setSupportActionBar(null)
            StatusBarHelper.setStatusBarColor(requireActivity(), 0x33000000)
        }
        // 传递 对二级子对象 可见性
        if (host != null) {
            val pager: ViewPager? = view!!.findViewById(R.id.content)
            if (pager != null) {
                val fragment = pager.findFragment(childFragmentManager)
                if (fragment != null && fragment.userVisibleHint != isVisibleToUser && fragment.isAdded) {
                    fragment.userVisibleHint = isVisibleToUser
                }
            }
        }
    }

    /**
     * Returns the current page title, or this class name when the adapter gives no title, or null
     * when the pager is missing.
     */
    override fun getCurrentShownContentDescription(): String? {
        val pager: ViewPager? = view!!.findViewById(R.id.content)
        if (pager != null) {
            val currentItem = pager.currentItem
            val pageTitle = mAdapter?.getPageTitle(currentItem)
            if (pageTitle != null) {
                return pageTitle.toString()
            }
            return TabCourseFragment::class.java.name
        }
        return null
    }

    /**
     * The jump does not wait for loadChannel. If categories have not loaded yet, indexOf finds
     * nothing and the jump is skipped.
     */
    override fun jumpToPage(uri: Uri) {
        //跳转二级目录
        val pager: ViewPager? = view!!.findViewById(R.id.content)
        val adapter: TabCourseAdapter? = mAdapter
        if (pager != null && adapter != null) {
            val categoryId = CourseCategoryIdParser.parseCategoryId(uri)
            if (categoryId != null) {
                jumpToCategory(pager, adapter, CourseCategory(categoryId))
            }
        }
    }

    /**
     * Null until onViewCreatedImpl assigns it; every reader checks for null or captures it first.
     */
    private var mAdapter: TabCourseAdapter? = null
}
