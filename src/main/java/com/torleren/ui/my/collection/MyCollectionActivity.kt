/*
 * Hosts the favourites screen as a tabbed pager with a video tab and a course tab, plus a banner
 * ad at the bottom. createAdapter decides which tabs exist from the package name. onCreate starts
 * a coroutine that loads the ad and attaches it into fl_ad after the base activity has set up its
 * views.
 */
package com.torleren.ui.my.collection

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.TabPagerActivity
import com.torleren.base.app.AppConstants
import com.torleren.base.app.ViewAdLoader
import com.torleren.component_list.R
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

/**
 * 我的收藏
 */
@Route(path = "/mine/favorite", extras = 2)
class MyCollectionActivity : TabPagerActivity<FragmentInstancePagerAdapter>() {
    override fun createAdapter(): FragmentInstancePagerAdapter =
        FragmentInstancePagerAdapter(supportFragmentManager).apply {
            // When the package name is one of LITE_PACKAGE_NAMES, only the course tab is shown;
            // otherwise the video tab comes first.
            if (packageName !in AppConstants.LITE_PACKAGE_NAMES) {
                appendPage(
                    LikedVideoFragment::class.java,
                    title = getString(R.string.myCollection_video)
                ) { LikedVideoFragment() }
            }
            appendPage(
                LikedCourseFragment::class.java,
                title = getString(R.string.myCollection_course)
            ) { LikedCourseFragment() }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs first so that the base activity has set up its views before the
        // coroutine looks up fl_ad.
        super.onCreate(savedInstanceState)
        //加载广告
        lifecycleScope.launch {
            // If no ad comes back, the coroutine simply ends and the screen stays without one.
            val viewBottomAd = ViewAdLoader.fetchViewAd(5, ViewAdLoader.defaultAdType) ?: return@launch
            viewBottomAd.setDislikeListener(this@MyCollectionActivity)
            viewBottomAd.addToParent(findViewById(R.id.fl_ad))
            // After the ad is added to fl_ad, its FrameLayout params get bottom gravity and are
            // assigned back so the change takes effect. The cast assumes addToParent placed it in
            // a FrameLayout.
            viewBottomAd.adView?.apply {
                (layoutParams as FrameLayout.LayoutParams).apply {
                    gravity = Gravity.BOTTOM
                    layoutParams = this
                }
            }
        }
    }
}
