/*
 * Builds the banner-ad binder for the talker head banner. It passes the activity, item view,
 * banner widget, video container, video view and both callbacks unchanged to BannerAdBinder, and
 * only supplies its own item layout.
 */
package com.torleren.v9binding

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.banner.BannerAdBinder
import com.torleren.component_main.R
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.widget.video.BannerVideoView

class AdBannerItemBinder(
    activity: Activity,
    view: View,
    mContentBanner: BGABanner,
    flVideo: FrameLayout,
    vBannerVideo: BannerVideoView,
    onFlashClick: (View, Flash) -> Unit,
    onAdRemoved: (IdViewAd) -> Unit
) :
    BannerAdBinder(
        activity,
        view,
        mContentBanner,
        flVideo,
        vBannerVideo,
        1,
        onFlashClick,
        onAdRemoved
    ) {

    /**
     * This is the only override, so all other banner behaviour comes from BannerAdBinder.
     */
    override fun getLayoutId(): Int {
        return R.layout.item_talker_v9_head_banner_view_ad_item
    }
}
