/*
 * Builds the main screen: a view pager with a bottom tab bar. Subclasses run their startup work
 * first. Then the layout is bound, the bar controller is created, and pages are appended to the
 * pager in tab order. Lite packages get a fixed set of live, course and web pages. Other packages
 * get five default pages when no navigation config loads; otherwise the pages and tab styling come
 * from that config. Pages report scrolling through the scroll callback, which updates the bar's
 * flag.
 */
package com.torleren.ui.main

import android.os.Bundle
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppConstants
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ActivityMainBottomBinding
import com.torleren.module.MainNavigationModule
import com.torleren.ui.main.category.AllCategoryLazyFragment
import com.torleren.ui.main.live.LiveIndexLazyFragment
import com.torleren.ui.main.v9.TabMainFragment
import com.torleren.ui.main.v9.course.MainV9CourseLazyFragment
import com.torleren.ui.main.vip.MainVipFeaturedLazyFragment
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch
import statusbar.StatusBarUtils

/**
 * 带底部导航栏的主界面基类
 */
abstract class BaseMainBottomActivity : StatisticsActivity(), MainScrollCallback {

    companion object AppConfig

    /**
     * 界面UI绑定。
     */
    internal lateinit var binding: ActivityMainBottomBinding

    /**
     * 控制Tab切换UI容器
     */
    private var bottomBarBinding: MainBottomBarBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before binding is assigned, so implementations must not touch binding or the
        // pager yet.
        initStartupTasks()

        binding = bindActivityWithBlock(R.layout.activity_main_bottom, ActivityMainBottomBinding::bind).also {
            ListOffsetUtil.measureOnLayout(it.flBottomBar)
        }

        // Created after binding so it can reach the tab views, and before pages are added so the
        // tabs can be initialised.
        bottomBarBinding = MainBottomBarBinding(this, binding)

        // Listeners are bound only after the adapter is attached to vpContent.
        FragmentInstancePagerAdapter(supportFragmentManager).apply {
            val bottomBarConfig = MainNavigationModule.loadConfig(this@BaseMainBottomActivity)
            // The package name decides the tab set. For lite packages the loaded bottomBarConfig
            // is ignored entirely.
            if (AppConstants.LITE_PACKAGE_NAMES.contains(packageName)){
                bottomBarBinding?.initCourseTabs()

                appendPage(LiveIndexLazyFragment::class.java, null) { LiveIndexLazyFragment() }

                appendPage(MainV9CourseLazyFragment::class.java,  null) { MainV9CourseLazyFragment() }

                appendPage(MainV9WebViewFragment::class.java,  null) { MainV9WebViewFragment.create("https://www.baidu.com/") }
            }else{
                if (bottomBarConfig == null) {
                    bottomBarBinding?.initTabs()
                    appendPage(TabMainFragment::class.java, null) { TabMainFragment() }

                    appendPage(AllCategoryLazyFragment::class.java, null) { AllCategoryLazyFragment() }

                    appendPage(MainVipFeaturedLazyFragment::class.java, null) { MainVipFeaturedLazyFragment() }

                    appendPage(LiveIndexLazyFragment::class.java, null) { LiveIndexLazyFragment() }

                    appendPage(TalkSchoolWebViewLazyFragment::class.java, null) { TalkSchoolWebViewLazyFragment() }
                } else {
                    // With a config, loadTabBarConfig receives this adapter and the config's tab
                    // items, or an empty list when these are null. The bar then restyles
                    // asynchronously in lifecycleScope.
                    loadTabBarConfig(this, supportFragmentManager, bottomBarConfig.tabbarItems ?: emptyList())
                    lifecycleScope.launch { bottomBarBinding?.updateConfig(bottomBarConfig) }
                }
            }

            binding.vpContent.adapter = this
            // This is read after all appends, so count covers every page and switching tabs keeps
            // each page alive.
            binding.vpContent.offscreenPageLimit = count
        }.also { bottomBarBinding?.bindListeners() }

        // 状态栏背景色
        StatusBarUtils.setStatusBarColor(this, 0x33000000)
    }

    /**
     * 子类实现默认及启动任务流程。
     */
    abstract fun initStartupTasks()


    override fun onScrolledBeyondTop(beyondTop: Boolean) {
        // Passes on whether the current page has scrolled beyond its top.
        bottomBarBinding?.setCurrentFlag(beyondTop)
    }
}
