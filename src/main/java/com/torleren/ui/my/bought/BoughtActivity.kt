/*
 * Shows purchased courses and purchased videos as two pager tabs, opening on the tab given by the
 * "pageIndex" extra. A floating button, tied to page 0, opens a binding dialog; when binding
 * succeeds, the course page is reloaded. After creation, an ad is loaded into the bottom frame.
 * The ad frame's measured height is then applied as bottom padding on the pager and bottom margin
 * on the button, so neither sits under the ad.
 */
package com.torleren.ui.my.bought

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.BindCourseDialog
import com.torleren.base.activity.TabPagerActivity
import com.torleren.base.app.ViewAdLoader
import com.torleren.component_list.R
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.findFragment
import com.torleren.view.FragmentInstancePagerAdapter
import kotlinx.coroutines.launch

/**
 * 已购课程和视频
 *
 */
@Route(path = "/mine/bought", extras = 2)
class BoughtActivity : TabPagerActivity<FragmentInstancePagerAdapter>() {

    /**
     * The order pages are appended sets their positions: courses are 0 and videos are 1. The
     * "pageIndex" extra, the button predicate and the dialog refresh all depend on this order.
     */
    override fun createAdapter(): FragmentInstancePagerAdapter =
        FragmentInstancePagerAdapter(supportFragmentManager).apply {
            appendPage(BoughtCourseFragment::class.java, getString(R.string.myCollection_course)) { BoughtCourseFragment() }
            appendPage(BoughtVideoFragment::class.java, getString(R.string.myCollection_video)) { BoughtVideoFragment() }
        }

    /**
     * On success, takes the fragment at pager position 0 and casts it to BoughtCourseFragment, so
     * this relies on the course page staying first.
     */
    fun showBindCourseDialog() {
        val bindCourseDialog = BindCourseDialog()
        bindCourseDialog.onSuccess = {
            // 刷新数据
            mContent.findFragment(
                supportFragmentManager,
                0
            )?.let { (it as BoughtCourseFragment).refresh(true) }
        }
        bindCourseDialog.show(supportFragmentManager, "")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The predicate accepts only 0, which is the course page's position.
        requestFab(R.mipmap.ic_buy_ticket_plus) { it == 0 }
        mFab.setOnClickListener { showBindCourseDialog() }
        //根据请求pageIndex打开不同页面，默认从课程打开 1==="video" 0=== "course"
        val pageIndex = intent.getIntExtra("pageIndex", 0)
        // With no extra the value is 0 and the course tab opens; an extra of 1 opens the video
        // tab.
        mContent.currentItem = pageIndex

        /**
         * 我的已购页底部信息流广告
         */
        lifecycleScope.launch {
            // If no ad is returned, the coroutine ends here, leaving fl_ad empty and the pager and
            // button offsets unchanged.
            val viewAd = ViewAdLoader.fetchViewAd(7, ViewAdLoader.defaultAdType) ?: return@launch
            viewAd.setDislikeListener(this@BoughtActivity)
            val childLayout = findViewById<FrameLayout>(R.id.fl_ad)

            //广告高度改变，改变viewPager和fab的bottom
            childLayout.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
                val adHeight = bottom - top
                LogDispatcher.info(TAG, "onCreate: ad height: $adHeight")
                // Example: fl_ad laid out from top 1700 to bottom 1900 gives adHeight 200, so the
                // pager gets 200 px bottom padding while its other paddings stay as they were.
                mContent.apply { setPadding(paddingLeft, paddingTop, paddingRight, adHeight) }
                // The cast requires the button's parent to give it margin layout params.
                mFab.apply { layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(leftMargin, topMargin, rightMargin, adHeight) } }
            }
            // The listener is registered before the ad is added, so the layout change caused by
            // adding it is seen.
            viewAd.addToParent(childLayout)

            // Pins the ad view to the bottom of its frame.
            viewAd.adView?.apply { layoutParams = (layoutParams as FrameLayout.LayoutParams).apply { gravity = Gravity.BOTTOM } }
        }

        // Gives mFab to each BoughtCourseFragment as it attaches, including fragments the manager
        // recreates; other fragment types are ignored.
        supportFragmentManager.addFragmentOnAttachListener { fragmentManager, fragment ->
            when (fragment) {
                is BoughtCourseFragment -> fragment.fab = mFab
            }
        }

    }

    companion object {
        const val TAG = "KW_BoughtActivity"
    }
}
