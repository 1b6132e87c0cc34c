/*
 * Serves bundled and local files to a WebView through a WebViewAssetLoader and logs most client
 * callbacks when the shared debug flag is on. SSL errors go to a lazily created dialog manager,
 * and a renderer killed for memory is released so the app can recover. The flags live in the
 * companion object, so setting them affects every instance at once. Most overrides call the bridge
 * base before logging. shouldInterceptRequest never consults the base, and onRenderProcessGone
 * decides its result itself.
 */
package com.torleren.base.webview

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.annotation.Size
import androidx.webkit.SafeBrowsingResponseCompat
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewAssetLoader
import com.github.lzyzsd.jsbridge.SupportBridgeWebViewClient
import com.torleren.util.LogDispatcher
import com.torleren.util.WebViewUtils
import java.io.File

private typealias Base = SupportBridgeWebViewClient

@Suppress(
    "unused", "DeprecatedCallableAddReplaceWith",  "OVERRIDE_DEPRECATION"
)
open class BaseLogWebViewClient(context: Context) : Base() {
    companion object {
        /**
         * 详尽级别的日志
         */
        @JvmStatic
        var isVerboseEnabled = false

        @JvmStatic
        var isDebugEnabled = false

        const val TAG = "KW_BaseLogWebViewClient"
    }

    /**
     * Requests are matched on the loader's default host and on a path prefix. For example, a path
     * /assets/index.html is read from the app's assets as index.html, and /public/x.js is read
     * from filesDir/webViewPublic/x.js.
     */
    private val assetLoader = WebViewAssetLoader.Builder()
        .addPathHandler("/assets/", WebViewAssetLoader.AssetsPathHandler(context))
        .addPathHandler("/resources/", WebViewAssetLoader.ResourcesPathHandler(context))
        .addPathHandler("/osRes/", OsResourcesPathHandler(context))
        .addPathHandler(
            "/public/",
            WebViewAssetLoader.InternalStoragePathHandler(
                context,
                File(context.filesDir, "webViewPublic")
            )
        ).build()

    /**
     * Params are read as key/value pairs, and an odd length throws ArrayIndexOutOfBoundsException
     * at params[i + 1] when debug is on. For example, "onX" with ["a","1","b","2"] logs
     * "debugMessage: onXa=1b=2" with no separators. An empty array gives the range 0..-1, so only
     * the method name is logged.
     */
    fun logDebugMessage(
        methodName: String,
        @Size(min = 0, multiple = 2) params: Array<String>
    ) {
        // Callers build the array, including the describe calls, before this check runs, so that
        // work happens even when debug logging is off.
        if (!isDebugEnabled) return
        val result = buildString {
            append("debugMessage: ")
            append(methodName)
            for (i in 0..params.size - 1 step 2) {
                append(params[i])
                append('=')
                append(params[i + 1])
            }
        }
        LogDispatcher.debug(TAG, result)
    }

    /**
     * Created only on the first SSL error, using the constructor's context; by lazy synchronizes
     * that first creation.
     */
    val helper by lazy { SslErrorDialogManager(context) }

    /**
     * WebView正在加载url所指示的资源
     *
     * 注意资源指图片、视频等,与页面不是一个概念
     * @param view WebView
     * @param url String?
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        // This is gated by isDebugEnabled even though it logs at verbose level.
        if (isDebugEnabled) LogDispatcher.verbose(TAG, "onLoadResource: $url")
    }

    /**
     * 当一个页面主资源开始加载时被调用，注意，资源指图片、视频等，与页面不是一个概念。
     * 这里的页面开始加载，也不意味着开始显示，需要等[onPageCommitVisible]被调用。
     * 主资源加载结束后，会被显示
     * @param view WebView
     * @param url String
     * @param favicon Bitmap? 如果页面具有Favicon的话，favicon的图像。否则为null。
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        if (isDebugEnabled) {
            LogDispatcher.verbose(TAG, "onPageStarted: $url")
        }
    }


    /**
     * @param view WebView
     * @param request WebResourceRequest
     * @param error WebResourceErrorCompat
     */
    @TargetApi(23)
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat
    ) {
        super.onReceivedError(view, request, error)
        logDebugMessage(
            "onReceivedError",
            arrayOf(
                "request",
                WebRequestInfo.describeRequest(request),
                "error",
                WebRequestInfo.describeError(error),
                "webview.info",
                WebRequestInfo.describeWebView(view)
            )
        )
    }

    /**
     * 通常意味着服务器请求，返回了代表问题的http状态码，可能应该做一些页面的处理，比如，告知用户等
     *
     * 请求实际上已经载入，error一般是httpErrorCode>=400的
     * @param view WebView
     * @param request WebResourceRequest
     * @param error WebResourceResponse
     */
    @TargetApi(23)
    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceResponse
    ) {
        super.onReceivedHttpError(view, request, error)
        // Here the request is logged through its toString, not through describeRequest as in the
        // other callbacks.
        logDebugMessage(
            "onReceivedHttpError",
            arrayOf(
                "request",
                request.toString(),
                "errorResponse",
                WebRequestInfo.describeResponse(error),
                "webview.info",
                WebRequestInfo.describeWebView(view)
            )
        )
    }

    /**
     * 请求SSL错误的消息。默认的行为是取消加载。
     *
     * 通知主机应用程序来因为一个SSL错误而处理一个请求
     * @param view WebView
     * @param handler SslErrorHandler 处理SSL Error的Handler
     * @param error SslError
     */
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError?
    ) {
        super.onReceivedSslError(view, handler, error)
        // A null error is logged as the text "null", since Kotlin's toString on a nullable
        // receiver does not throw.
        logDebugMessage(
            "onReceivedSslError",
            arrayOf(
                "error",
                error.toString(),
                "webview.info",
                WebRequestInfo.describeWebView(view)
            )
        )
        // This runs after super and after logging, and the manager receives the same handler and
        // the possibly null error.
        helper.handleSslError(handler, error)
    }

    /**
     * webView的渲染过程被killed了.应用程序的实现应该清理WebView并创建一个新的。
     *
     * @param view WebView
     * @param detail RenderProcessGoneDetail
     */
    @TargetApi(26)
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // didCrash is false when the system killed the renderer to reclaim memory. In that case
        // the view is released, and returning true tells WebView the app handled the loss, after
        // which this WebView must not be used again.
        if (!detail.didCrash()) {
            // Renderer was killed because the system ran out of memory.
            if (isDebugEnabled) LogDispatcher.error(
                TAG,
                "System killed the WebView rendering process " +
                        "to reclaim memory. Recreating..."
            )

            WebViewUtils.releaseWebView(view)
            return true
        }

        if (isDebugEnabled) LogDispatcher.error(TAG, "The WebView rendering process crashed!")

        // if return false，app will be Force close.
        return false
    }

    @TargetApi(27)
    override fun onSafeBrowsingHit(
        view: WebView,
        request: WebResourceRequest,
        threatType: Int,
        callback: SafeBrowsingResponseCompat
    ) {
        super.onSafeBrowsingHit(view, request, threatType, callback)
        logDebugMessage(
            "onSafeBrowsingHit", arrayOf(
                "request",
                WebRequestInfo.describeRequest(request),
                "threatType",
                threatType.toString(),
                "webview.info",
                WebRequestInfo.describeWebView(view)
            )
        )
    }

    /**
     * 由assetLoader处理本地资源的请求
     * @param view WebView
     * @param request WebResourceRequest
     * @return WebResourceResponse?
     */
    @TargetApi(21)
    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        if (isDebugEnabled) LogDispatcher.info(TAG, "shouldInterceptRequest: ${WebRequestInfo.describeRequest(request)}")
        // A null return, when no path prefix matches, lets the WebView load the request normally.
        return assetLoader.shouldInterceptRequest(request.url)
    }

    /**
     * 给应用程序一个机会来通过指示覆盖加载一个url（true表示覆盖）。否则返回false，WebView可以加载这个URL。
     *
     * @param view WebView
     * @param request WebResourceRequest
     * @return Boolean 是否覆盖加载
     */
    @TargetApi(21)
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        if (isDebugEnabled) {
            LogDispatcher.verbose(TAG, "shouldOverrideUrlLoading: ${WebRequestInfo.describeRequest(request)}")
        }
        // Only logging is added here; the bridge base decides whether the URL is overridden.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
