/*
 * Handles the Glide load result for a launch-screen ad image. A failed load sends the activity to
 * the main screen. A ready image triggers win and impression tracking, shows the launcher and
 * makes the image clickable. The companion's click handler reports the click, tries each
 * destination in turn (app scheme, deep link, store, browser) and then closes the activity.
 */
package com.torleren.ui.welcome

import android.graphics.drawable.Drawable
import android.view.View

import com.torleren.bean.launcher.Ad
import com.torleren.bean.launcher.Launcher
import com.torleren.component_list.databinding.ActivityWelcomeBinding

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class AdImageLoadListener(
    private val activity: BaseWelcomeActivity<*>,
    private val ad: Ad,
    private val bidId: String,
    private val launcher: Launcher,
    private val binding: ActivityWelcomeBinding
) : RequestListener<Drawable> {

    /**
     * Returning false leaves Glide to run its own failure handling on the target after the
     * activity has moved on.
     */
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        activity.skipToMain()
        return false
    }

    /**
     * Tracking runs here rather than when the request starts, so the ad is counted only once an
     * image is available. Returning false lets Glide still set the drawable on the target.
     */
    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        // --- 开屏竞胜、曝光打点 ---
        activity.sendAuctionTrack(ad.wnurl, bidId, ad.ad_content.dsp_bid_price)
        activity.sendImpressionTrack(ad.vurl[0])
        activity.showLauncher(launcher, false, true)
        // --- 展示图片点击事件 ---
        binding.adImage.setOnClickListener {
            // The listener is installed only after a successful load, so this handler ignores taps
            // made before the image is shown.
            onAdImageClick(activity, ad, it)
        }
        return false
    }

    companion object {
        /**
         * Each destination is used only if its string is non-empty and the open call reports
         * success. The browser branch has no such check and opens the first turl entry. The
         * activity finishes whichever branch ran.
         */
        internal fun onAdImageClick(activity: BaseWelcomeActivity<*>, ad: Ad, v: View) {
            // --- 默认点击打点 ---
            activity.sendTrackingUrl(ad.curl[0])
            val scheme = ad.ad_content.scheme_url_ad
            // --- 试图跳转到客户端 ---
            if (!scheme.isNullOrEmpty() && activity.openAppScheme(scheme)) {
                activity.sendSchemeClickTrack(ad.scheme_feedback_url, 0, 3)
                println("跳转到客户端成功")
            } else {
                val deeplink = ad.ad_content.scheme
                // --- 试图跳转到客户端 ---
                if (!deeplink.isNullOrEmpty() && activity.openAppScheme(deeplink)) {
                    activity.sendSchemeClickTrack(ad.scheme_feedback_url, 0, 3)
                    println("跳转到客户端成功")
                } else {
                    // --- 尝试跳转商店 ---
                    val market = ad.ad_content.market_direct_url
                    if (!market.isNullOrEmpty() && activity.openStore(market)) {
                        activity.sendSchemeClickTrack(ad.scheme_feedback_url, 1, 3)
                        println("跳转到应用商店成功")
                    } else {
                        // --- 尝试跳转到 H5 页面 ---
                        activity.sendSchemeClickTrack(ad.scheme_feedback_url, 5, 1)
                        activity.openBrowser(ad.turl[0])
                        println("跳转到 H5 页面成功")
                    }
                }
            }
            activity.finish()
        }
    }
}
