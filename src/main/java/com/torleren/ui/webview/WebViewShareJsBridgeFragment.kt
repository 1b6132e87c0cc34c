/*
 * Collects share settings that page JavaScript sends over a jsbridge and turns them into
 * ShareContent. createJsBridge registers the fragment for the onShareConfig call under a tag equal
 * to its class name. Each handleJsCall copies title, link, imgUrl and desc from the JSON payload
 * into fields. buildShareContent later finds the fragment by that tag and prefers those fields,
 * falling back to the WebView and the caller's values. clearShareConfig sets all four fields back
 * to null, so the fallbacks apply again.
 */
package com.torleren.ui.webview

import android.webkit.WebView
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.socialSdk.ShareContent
import com.torleren.util.WebSettingUtil
import com.torleren.viewModel.withHttpScheme
import org.json.JSONObject

class WebViewShareJsBridgeFragment : BaseJsBridgeFragment() {

    var shareTitle: String? = null
    var shareLink: String? = null
    var shareImgUrl: String? = null
    var shareDesc: String? = null

    fun clearShareConfig() {
        shareTitle = null
        shareLink = null
        shareImgUrl = null
        shareDesc = null

    }

    /**
     * handlerName is not checked and callback is never invoked. A payload that is not valid JSON
     * makes the JSONObject constructor throw.
     */
    override fun handleJsCall(handlerName: String, data: String?, callback: CallBackFunction) {
        // 数据为空 返回
        if (data == null) return

        // 加载Json
        val json = JSONObject(data)

        // Only keys present in the payload overwrite a field. For example, a payload of just
        // {"title":"A"} after an earlier call that set desc leaves shareDesc unchanged.
        if (json.has(TITLE_KEY)) shareTitle = json.optString(TITLE_KEY)
        if (json.has(LINK_KEY)) shareLink = json.optString(LINK_KEY)
        if (json.has(IMG_URL_KEY)) shareImgUrl = json.optString(IMG_URL_KEY)
        if (json.has(DESC_KEY)) shareDesc = json.optString(DESC_KEY)
    }

    companion object {

        @JvmStatic
        fun createJsBridge(host: SupportFragmentManagerProvider, jsBridge: BridgeWebView): BridgeHandler {
            // The class name passed here is the fragment tag that buildShareContent searches for,
            // and the lambda creates the fragment instance.
            return BaseJsBridgeFragment.createBridge(
                host,
                jsBridge,
                SHARE_CONFIG_METHOD,
                WebViewShareJsBridgeFragment::class.java.name, WebViewShareJsBridgeFragment::class.java
            ) {
                WebViewShareJsBridgeFragment()
            }
        }

        @JvmStatic
        fun buildShareContent(
            host: SupportFragmentManagerProvider,
            webView: WebView,
            previewImg: String?,
            htmlDescription: String?
        ): ShareContent {
            // 获取Fragment。
            val fragment = host.getSupportFragmentManager().findFragmentByTag(WebViewShareJsBridgeFragment::class.java.name)
            // If no fragment has that tag, or it is another type, every value below uses its
            // fallback.
            val webViewShareJsBridgeFragment = fragment as? WebViewShareJsBridgeFragment

            // Title order is the JS title, then the page title, then an empty string; with no JS
            // title and a page title of "News", the result is "News". The subtitle has no final
            // default and may be null.
            val title = webViewShareJsBridgeFragment?.shareTitle ?: webView.title ?: ""
            val subTitle = webViewShareJsBridgeFragment?.shareDesc ?: htmlDescription

            val imgUrl = webViewShareJsBridgeFragment?.shareImgUrl ?: withHttpScheme(previewImg)

            // Sign params are stripped only from the WebView URL fallback; a link supplied by
            // JavaScript is used unchanged.
            val link = webViewShareJsBridgeFragment?.shareLink ?: WebSettingUtil.removeSignParams(webView.url)
            return ShareContent.create(
                title,
                subTitle,
                imgUrl,
                link,
            )
        }

        const val SHARE_CONFIG_METHOD = "onShareConfig"

        const val TITLE_KEY = "title"
        const val LINK_KEY = "link"
        const val IMG_URL_KEY = "imgUrl"
        const val DESC_KEY = "desc"
    }

}
