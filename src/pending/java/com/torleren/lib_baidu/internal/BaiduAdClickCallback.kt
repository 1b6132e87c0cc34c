/*
 * Turns a click on a native ad into navigation and then reports the click. onAdClicked tries a
 * deeplink intent first, then an APK download screen, then a web view, and logs a warning when
 * none applies. Every screen is launched through startActivityOnMainThread, and the tracker's
 * onShow runs after whichever branch was taken.
 */
package com.torleren.lib_baidu.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import baidu.AdProvider
import baidu.getDeeplinkIntent
import com.torleren.bean.AdBaiduInfo
import com.torleren.lib_ad.internal.AdClickHandler
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.ui.ad.DeepLinkBridgeActivity
import com.torleren.ui.ad.WebViewActivity
import com.torleren.ui.adbaidu.AdBaiduApkDownloadActivity
import com.torleren.util.LogDispatcher
import com.torleren.util.startActivityOnMainThread

internal class BaiduAdClickCallback : AdClickHandler<AdBaiduInfo>() {

    override fun onAdExposed(context: Context, adInfo: AdBaiduInfo) {
        // A null admnative, link or url counts as empty, so the web view opens only for a
        // non-empty link URL.
        if (!adInfo.admnative?.link?.url.isNullOrEmpty()) {
            val intent = Intent(context, WebViewActivity::class.java).apply {
                data = adInfo.admnative?.link?.url?.let { Uri.parse(it) }
            }
            startActivityOnMainThread(context, intent)
        } else {
            LogDispatcher.warn(TAG, "doOpenAd: 广告没有可用跳转目标 $adInfo")
        }
    }

    /**
     * 启动APK下载。
     */
    private fun startApkDownload(context: Context, adInfo: AdBaiduInfo, touchInfo: AdTouchInfo) {
        startActivityOnMainThread(
            context,
            AdBaiduApkDownloadActivity.newIntent(context, adInfo, touchInfo)
        )
    }

    override fun onAdClicked(context: Context, adInfo: AdBaiduInfo, touchInfo: AdTouchInfo) {
        // A deeplink wins even when the ad is also flagged as a download ad or a web view ad.
        val deeplinkIntent: Intent? = adInfo.getDeeplinkIntent()
        if (null != deeplinkIntent) {
            startDeepLink(context, adInfo, deeplinkIntent)
        } else if (adInfo.isDownloadAd) {
            startApkDownload(context, adInfo, touchInfo)
        } else if (adInfo.isWebViewAd) {
            onAdExposed(context, adInfo)
        } else {
            LogDispatcher.warn(TAG, "onClick: 未知广告点击跳转类型 $adInfo")
        }
        // 对点击行为上报。
        AdProvider.getTracker().onShow(adInfo, touchInfo)
    }

    /**
     * 启动DeepLink。
     */
    private fun startDeepLink(context: Context, adInfo: AdBaiduInfo, intent: Intent) {
        // The deeplink intent is passed, together with the ad, to a bridge activity instead of
        // being started directly.
        startActivityOnMainThread(context, DeepLinkBridgeActivity.newIntent(context, adInfo, intent))
    }

    companion object {
        private const val TAG = "KW_BaiduAdClickCallback"
    }
}
