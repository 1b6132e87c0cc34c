/*
 * A base list fragment that owns one banner header: a binder whose flash clicks go to
 * FlashNavigator, and a ViewHolder cached in bannerViewHolder. Subclasses call
 * getOrCreateBannerViewHolder to get the header view, then bindBannerViewInfo to fill it. Binding
 * before the holder exists does nothing. Banner autoplay follows the fragment's user visibility
 * and is rechecked on pause, on resume and when the visibility hint changes.
 */
package com.torleren.ui.main.course

import cn.bingoogolapple.bgabanner.BGABanner
import com.sydara.contentlistfragment.library.ContentListFragment
import com.torleren.R
import com.torleren.adapter.ViewHolder
import com.torleren.bean.main.Flash
import com.torleren.binder.ItemCourseRecommendHeaderFlashBinder
import com.torleren.ui.main.FlashNavigator
import com.torleren.util.fragment.isUserVisible

abstract class BaseBannerCourseRecommendFragment : ContentListFragment() {

    /**
     * Banner binder.
     */
    private val bannerBinder = object : ItemCourseRecommendHeaderFlashBinder() {
        override fun onFlashClick(flash: Flash) {
            FlashNavigator.navigate(this@BaseBannerCourseRecommendFragment, flash)
        }
    }

    /**
     * 创建[bannerBinder]的[ViewHolder].
     */
    protected var bannerViewHolder: ViewHolder<Array<Flash>>? = null

    /**
     * Check can auto play for Banner
     */
    private fun checkVisibleForBanner() {
        // The local copy allows a smart cast of the mutable property. Without a holder there is no
        // banner to start or stop.
        val bannerViewHolder = bannerViewHolder
        if (bannerViewHolder != null) {
            val banner = bannerViewHolder.getView<BGABanner>(R.id.banner)
            if (isUserVisible()) {
                banner.startAutoPlay()
            } else {
                banner.stopAutoPlay()
            }
        }
    }

    /**
     * Bind Banner view data.
     * @param flashs Array<Flash>? maybe null
     */
    protected fun bindBannerViewInfo(flashs: Array<Flash>?) {
        bannerViewHolder?.let {
            // A null flashs is bound as an empty array rather than skipped.
            bannerBinder.onBindViewHolder(it, flashs ?: emptyArray(), emptyList())
        }
    }

    /**
     * The holder is created on the first call with recyclerView as parent and then cached, so
     * later calls return the same holder.
     */
    protected fun getOrCreateBannerViewHolder() = (bannerViewHolder ?: bannerBinder.onCreateViewHolder(layoutInflater, recyclerView).apply {
        bannerViewHolder = this
    })

    override fun onPause() {
        super.onPause()
        checkVisibleForBanner()
    }

    override fun onResume() {
        super.onResume()
        checkVisibleForBanner()
    }

    /**
     * The visibility hint can change without a pause or resume, so autoplay is rechecked here as
     * well.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        checkVisibleForBanner()
    }

}
