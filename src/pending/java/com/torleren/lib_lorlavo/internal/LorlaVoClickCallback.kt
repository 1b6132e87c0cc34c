/*
 * Handles an ad click by choosing one destination in a fixed order: a deep link built from the ad,
 * then an APK download screen, then an in-app web page. Every launch goes through
 * ActivityStarter.startActivityOnMainThread. The click is reported through
 * LorlaVoAdProvider.tracker after that, even when no destination matches.
 */
package com.torleren.lib_lorlavo.internal

import lorlavo.LorlaVoAdProvider
import lorlavo.LorlaVoUtils
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleren.bean.LorlaVo
import com.torleren.lib_ad.internal.AdClickHandler
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.ui.ad.DeepLinkBridgeActivity
import com.torleren.ui.lorlavo.LorlaVoApkDownloadActivity
import com.torleren.ui.lorlavo.LorlaVoWebViewActivity
import com.torleren.util.ActivityStarter
import com.torleren.util.LogDispatcher

class LorlaVoClickCallback : AdClickHandler<LorlaVo>() {

    override fun onClick(context: Context, adInfo: LorlaVo, touchInfo: AdTouchInfo) {
        // A non-null deep-link intent wins even if the ad is also a download or web ad.
        val intent = LorlaVoUtils.createDeepLinkIntent(adInfo)
        if (intent != null) {
            openDeepLink(context, adInfo, intent)
        } else if (adInfo.isDownloadAd()) {
            // 处理下载事件
            downloadApk(context, adInfo, touchInfo)
        } else if (adInfo.isWebViewAd()) {
            openLandingPage(context, adInfo)
        } else {

            // For an unknown type nothing opens, but the click is still reported below.
            LogDispatcher.warn(TAG, "onClick: 未知广告点击跳转类型 $adInfo")

        }

        // 上报点击
        LorlaVoAdProvider.tracker.trackClick(adInfo, touchInfo)

    }

    fun downloadApk(context: Context, kr: LorlaVo, info: AdTouchInfo) {
        ActivityStarter.startActivityOnMainThread(
            context,
            LorlaVoApkDownloadActivity.createIntent(context, kr, info)
        )
    }

    fun openDeepLink(context: Context, kr: LorlaVo, intent: Intent) {
        // The intent started is the one returned by DeepLinkBridgeActivity.open, not the deep-link
        // intent itself.
        ActivityStarter.startActivityOnMainThread(
            context,
            DeepLinkBridgeActivity.open(context, kr, intent)
        )
    }

    override fun openLandingPage(context: Context, adInfo: LorlaVo) {
        val landingUrl = adInfo.landing_url
        // A null or empty landing URL only logs at debug level, and no page opens.
        if (landingUrl.isNullOrEmpty()) {
            LogDispatcher.debug(TAG, "doOpenAd: 广告没有可用跳转目标 $adInfo")
        } else {
            val intent0 = Intent(context, LorlaVoWebViewActivity::class.java)
            intent0.data = Uri.parse(landingUrl)
            // The web view activity receives the URL as its data and the ad under the "ad" extra.
            intent0.putExtra("ad", adInfo)

            ActivityStarter.startActivityOnMainThread(context, intent0)
        }
    }

    companion object {
        const val TAG = "KW_LorlaVoClickCallback"
    }

}
