/*
 * Turns an ad link string into an Intent and starts it. http and https links open WebViewActivity
 * with the link as data. Other strings are parsed as intent: or android-app: URIs, with their
 * explicit target and URI-grant flags cleared. openUrl chains parseIntent and startIntent, and
 * returns false whenever no Intent could be built.
 */
package com.torleren.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.URLUtil
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.ui.ad.WebViewActivity
import java.net.URISyntaxException

/**
 * 广告数据解析跳转
 */
internal class DalsaNexIntentUrlUtil {

    companion object {

        private const val TAG = "KW_DalsaNexIntentUrlUtil"

        /**
         * 打开url路由。
         *
         * @return 是否尝试处理此链接
         */
        fun openUrl(context: Context, data: String?): Boolean {
            // A blank but non-empty string passes this check, but parseIntent still returns null
            // for it, so the result is false either way.
            if (TextUtils.isEmpty(data)) {
                return false
            }

            val intent = parseIntent(data) ?: return false
            return startIntent(context, intent)
        }

        fun parseIntent(data: String?): Intent? {
            if (data.isNullOrBlank()) {
                return null
            }
            if (URLUtil.isNetworkUrl(data)) {
                // URLUtil.isNetworkUrl accepts only http and https links.
                return Intent(AdSdkConfig.context, WebViewActivity::class.java).apply {
                    this.data = Uri.parse(data)
                }
            }
            var intent: Intent? = null
            try {
                intent = Intent.parseUri(data, Intent.URI_INTENT_SCHEME or Intent.URI_ANDROID_APP_SCHEME).apply {
                    // Clearing the component and selector means the parsed URI cannot name a
                    // specific target class. The intent is resolved from its remaining fields.
                    component = null
                    selector = null
                    // Masks off the read, write, persistable and prefix URI-grant flags and keeps
                    // every other flag the URI carried.
                    flags = flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                            Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
                }
            } catch (e: URISyntaxException) {
                // A malformed URI is only logged, and intent stays null.
                LogDispatcher.info(TAG, "jumpToPage: $data", e)
            }

            return intent
        }

        fun startIntent(context: Context, intent: Intent): Boolean {
            // Returns whatever ActivityLauncher.start reports.
            return ActivityLauncher.start(context, intent)
        }
    }
}
