/*
 * Passes every constructor argument to FlashBannerBinder unchanged and changes only how each flash
 * page view is bound.
 */
package com.torleren.ui.main.vip

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import cn.bingoogolapple.bgabanner.BGABanner
import com.torleren.bean.IdViewAd
import com.torleren.bean.main.Flash
import com.torleren.binder.banner2.FlashBannerBinder
import com.torleren.component_main.R
import com.torleren.widget.video.BannerVideoView

class VipFlashBannerBinder(
    activity: Activity,
    rootView: View,
    vpBanner: BGABanner,
    flVideo: ViewGroup,
    vvBannerVideo: BannerVideoView,
    onClickLis: (v: View, flash: Flash) -> Unit,
    onAdDislikeLis: (adView: IdViewAd) -> Unit
) : FlashBannerBinder(activity, rootView, vpBanner, flVideo, vvBannerVideo, onClickLis, onAdDislikeLis) {

    /**
     * There is no super call, so binding a page here only hides its title view. The model and
     * index are ignored, and a null model still hides the title.
     */
    override fun bindFlash(banner: BGABanner, view: View, model: Flash?, index: Int) {
        view.findViewById<View>(R.id.tv_title).visibility = View.GONE
    }
}
