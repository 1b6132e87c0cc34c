/*
 * Handles taps on these native ads. onAdClicked picks one destination in order: a deeplink, then
 * the download page, then the in-app web page. After that it always reports the tap with its touch
 * details, even when no destination matched. Each destination is opened by passing an activity
 * intent to startActivityOnMainThread.
 */
package com.torleren.lib_yikead.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.torleren.bean.AdYikeInfo
import com.torleren.lib_ad.internal.AdClickHandler
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.ui.ad.DeepLinkBridgeActivity
import com.torleren.ui.ad.WebViewActivity
import com.torleren.ui.adyike.AdYikeApkDownloadActivity
import com.torleren.util.startActivityOnMainThread
import com.torleren.util.LogDispatcher
import app.ad.AdYikeProvider
import app.ad.intent

internal class YikeAdClickCallback :
    AdClickHandler<AdYikeInfo>() {

    /** 执行打开页面 */
    override fun onAdExposed(context: Context, adInfo: AdYikeInfo) {
        // Both admnative and link may be null. A missing or empty URL logs a warning and opens
        // nothing.
        val adUrl = adInfo.admnative?.link?.url
        if (adUrl.isNullOrEmpty()) {
            LogDispatcher.warn(TAG, "doOpenAd: 广告没有可用跳转目标 $adInfo")
            return
        }
        startActivityOnMainThread(
            context,
            Intent(context, WebViewActivity::class.java).apply {
                data = adInfo.admnative?.link?.url?.let { Uri.parse(it) }
            }
        )
    }

    fun openApkDownload(context: Context, info: AdYikeInfo, touchInfo: AdTouchInfo) =
        startActivityOnMainThread(
            context,
            AdYikeApkDownloadActivity.createIntent(context, info, touchInfo)
        )

    override fun onAdClicked(context: Context, adInfo: AdYikeInfo, touchInfo: AdTouchInfo) {
        // A non-null intent from the ad takes precedence over the download and web-view checks. An
        // ad that qualifies as both deeplink and download opens only the deeplink.
        val deeplinkIntent = adInfo.intent()

        when {
            deeplinkIntent != null -> {
                //app内deeplink打开优先级最高
                openDeepLink(context, adInfo, deeplinkIntent)
            }
            adInfo.isDownloadAd() -> {
                //下载类广告
                openApkDownload(context, adInfo, touchInfo)
            }
            adInfo.isWebViewAd() -> {
                //app内webview打开
                onAdExposed(context, adInfo)
            }
            else -> {
                LogDispatcher.warn(TAG, "onClick: 未知广告点击跳转类型 $adInfo")
            }
        }
        // This runs after whichever branch was taken, including the unknown-type branch that
        // opened nothing.
        AdYikeProvider.mapper.onShow(adInfo, touchInfo)
    }

    /** 打开deeplink */
    private fun openDeepLink(context: Context, info: AdYikeInfo, intent: Intent) =
        startActivityOnMainThread(
            context,
            DeepLinkBridgeActivity.createIntent(context, info, intent)
        )

    companion object {
        private const val TAG = "KW_BaiduAdClickCallback"
    }
}
