/*
 * Sends a tapped ad to the matching screen, trying three cases in order: a deep link through a
 * bridge activity, a download ad to the APK download screen, and a web ad to an in-app WebView.
 * Anything else is only logged. An ad that has both a deep link and a download flag therefore
 * opens the deep link. After any branch, including the logged one, the click is reported to
 * AdxManager.mapper, so tracking runs even when no screen opens.
 */
package com.torleren.lib_dalsanex.internal

import android.content.Context
import android.content.Intent
import android.net.Uri
import dalsanex.getDeepLinkIntent
import dalsanex.AdxManager
import com.torleren.bean.DalsaNex
import com.torleren.lib_ad.internal.AdClickHandler
import com.torleren.lib_ad.internal.AdTouchInfo
import com.torleren.ui.ad.DeepLinkBridgeActivity
import com.torleren.ui.ad.WebViewActivity
import com.torleren.ui.dalsanex.DalsaNexApkDownloadActivity
import com.torleren.util.LogDispatcher
import com.torleren.util.startActivityOnMainThread

internal class AdxAdClickHandler : AdClickHandler<DalsaNex>() {

    companion object {
        private const val TAG = "KW_AdxAdClickCallback"
    }

    override fun onAdExposed(context: Context, adInfo: DalsaNex) {
        // Only the first entry of dUrl is used. A non-empty list whose first element is null still
        // starts WebViewActivity, with its data Uri left null.
        val needOpenByActivity = adInfo.dUrl.isNullOrEmpty().not()
        when {
            needOpenByActivity -> startActivityOnMainThread(
                context,
                Intent(
                    context,
                    WebViewActivity::class.java
                ).apply { data = adInfo.dUrl[0]?.let(Uri::parse) })

            else -> LogDispatcher.warn(TAG, "doOpenAd: 广告没有可用跳转目标 $adInfo")
        }
    }

    private fun openApkDownload(context: Context, data: DalsaNex, info: AdTouchInfo) {
        startActivityOnMainThread(
            context,
            DalsaNexApkDownloadActivity.createIntent(
                context,
                data,
                info
            )
        )
    }

    private fun openDeepLink(context: Context, data: DalsaNex, intent: Intent) {
        startActivityOnMainThread(context, DeepLinkBridgeActivity.createIntent(context, data, intent))
    }

    override fun onAdClicked(context: Context, adInfo: DalsaNex, touchInfo: AdTouchInfo) {
        val deepLinkIntent = adInfo.getDeepLinkIntent()
        when {
            deepLinkIntent != null -> {
                openDeepLink(context, adInfo, deepLinkIntent)
            }

            adInfo.isDownloadAd -> {
                openApkDownload(context, adInfo, touchInfo)
            }

            adInfo.isWebViewAd -> {
                // A web ad reuses onAdExposed, which holds both the WebView launch and the warning
                // for an ad with no target.
                onAdExposed(context, adInfo)
            }

            else -> {
                LogDispatcher.warn(TAG, "onClick: 未知广告点击跳转类型 $adInfo")
            }
        }
        // 处理点击事件回调
        AdxManager.mapper.onShow(adInfo, touchInfo)
    }
}
