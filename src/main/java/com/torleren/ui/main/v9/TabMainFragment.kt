/*
 * Hosts the home tab's pager of child pages, picks them by package name and a navigation config
 * loaded from the context, and drives one search-bar animation controller. onCreateContentView
 * inflates the layout and stores the binding, which onContentViewReady then reads to build the
 * pages and bind navigation images. The tab strip is shown only when there is more than one page.
 * With a single page the strip is hidden, the search bar gets the default section, and only then
 * do updateSearchBarVisibility calls reach the controller. onResume restarts the header icon spin
 * and sets the status bar colour, and updateSection forwards sections with index -1.
 */
package com.torleren.ui.main.v9

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.base.app.AppConstants
import com.torleren.base.fragment.LazyInitFragment
import com.torleren.bean.main.MainV9Navigation
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.FragmentMainV9TabMainBinding
import com.torleren.module.bindMainNavigation
import com.torleren.module.MainV9NavigationModule
import com.torleren.ui.course.index.BaseNewCourseFragment
import com.torleren.ui.main.MainTabReselectListener
import com.torleren.ui.main.loadTabBarConfig
import com.torleren.ui.main.v9.main.V9MainFragment
import com.torleren.ui.tiktok.MainTikTokFragment
import com.torleren.util.kotlin.getCurrentFragment
import com.torleren.view.FragmentInstancePager2Adapter
import section.V9SectionSink
import statusbar.StatusBarUtils

/**
 * 首页Tabs使用的统一的framgnet，根据navigation info 进行改造
 */
class TabMainFragment : LazyInitFragment(), MainTabReselectListener, V9SectionSink {

    /**
     * Assigned in onCreateContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentMainV9TabMainBinding

    /**
     * Created in onContentViewReady, so updateSection and updateSearchBarVisibility must not be
     * called before then.
     */
    lateinit var searchBarAnimController: SearchBarAnimController

    private fun selectTab(fragment: TabMainFragment, i: Int) {
        fragment.viewBinding.contentPager.setCurrentItem(i)

    }

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentMainV9TabMainBinding.inflate(inflater, container, false).apply {
            viewBinding = this
        }.root
    }

    override fun onContentViewReady(view: View, savedInstanceState: Bundle?) {
        SearchBarAnimController(viewBinding.searchBinding).also {
            searchBarAnimController = it
        }
        val contentPagerAdapter = FragmentInstancePager2Adapter(this)

        // A null result selects the hardcoded three pages below.
        val navigation: MainV9Navigation? = MainV9NavigationModule.loadNavigation(requireContext())

        // 包名在列表中时只加载V9MainFragment
        if (requireContext().packageName in AppConstants.LITE_PACKAGE_NAMES) {
            // Lite packages ignore the navigation for pages but still pass it to
            // bindMainNavigation.
            contentPagerAdapter.appendPage(V9MainFragment::class.java, "今日") {
                V9MainFragment()
            }
        } else
            if (navigation == null) {
                // 没有导航配置时使用写死的页面
                contentPagerAdapter.appendPage(V9MainFragment::class.java, "今日") {
                    V9MainFragment()
                }

                contentPagerAdapter.appendPage(MainTikTokFragment::class.java, "灵感金句") {
                    MainTikTokFragment()
                }

                contentPagerAdapter.appendPage(BaseNewCourseFragment::class.java, "大师课") {
                    BaseNewCourseFragment()
                }
            } else {
                // Null categories are treated as an empty list.
                loadTabBarConfig(contentPagerAdapter, childFragmentManager, navigation.categories ?: emptyList())
            }

        bindMainNavigation(navigation, viewLifecycleOwner, viewBinding.icon, viewBinding.headerImage)
        viewBinding.contentPager.adapter = contentPagerAdapter
        // A limit equal to the page count keeps every page alive once created.
        viewBinding.contentPager.offscreenPageLimit = contentPagerAdapter.itemCount
        if (contentPagerAdapter.itemCount > 1) {
            // Titles are read by position, so they line up with the pager's order.
            val tabNames = (0 until contentPagerAdapter.itemCount).map { contentPagerAdapter.getPageTitle(it) }
            viewBinding.tabLayout.setViewPager(viewBinding.contentPager, tabNames)
            viewBinding.tabLayout.setOnTabClickListener {
                selectTab(this, it)
            }
        } else {
            // INVISIBLE keeps the strip's space in the layout, unlike GONE.
            viewBinding.tabLayout.visibility = View.INVISIBLE
            // 没有tab的时候使用默认提示词
            searchBarAnimController.bindRecyclerView(false, null)
            // Null makes updateSection fall back to the default section.
            updateSection(null)
        }
        // 顶部图标入场动画
        viewBinding.icon.animate()
            .rotationYBy(0f)
            .rotationY(360f)
            .setStartDelay(300)
            .setDuration(2400)
            .start()
    }

    fun updateSearchBarVisibility(visible: Boolean, isRunAnimation: Boolean) {
        val adapter = viewBinding.contentPager.adapter
        // A missing adapter counts as zero pages, so the call still goes through.
        if ((adapter?.itemCount ?: 0) > 1) {
            // 多个tab时不处理
            return
        }
        searchBarAnimController.setExpanded(visible, isRunAnimation)

    }

    override fun onTabReselected() {
        // Without a view the binding may be unset or stale, so nothing is forwarded.
        if (view == null) {
            return
        }
        (viewBinding.contentPager.getCurrentFragment(childFragmentManager) as? MainTabReselectListener)
            ?.onTabReselected()
    }

    override fun onResume() {
        super.onResume()
        // The icon is only animated after lazy init, when the binding exists.
        if (isLazyInitDone()) {
            // 顶部图标入场动画
            viewBinding.icon.run {
                // Cancelling and resetting to 0 makes each resume replay the full 0 to 360 turn,
                // not continue from a partial angle.
                animate().cancel()
                rotationY = 0f
                animate()
                    .rotationYBy(0f)
                    .rotationY(360f)
                    .setStartDelay(300)
                    .setDuration(2400)
                    .start()
            }
        }
        if (isVisible) {
            // The colour is applied only while this fragment is visible.
            StatusBarUtils.setStatusBarColor(requireActivity(), 855638016)
        }
    }

    override fun updateSection(section: V9MainSection?) {
        // Index -1 tells the controller the section is not part of a list.
        searchBarAnimController.updateSection(-1, section ?: SearchBarAnimController.defaultSection)
    }

}
