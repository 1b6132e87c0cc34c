/*
 * Builds one-line key=value strings from the getters of a request, an error, a response or a
 * WebView, for logging; no method changes its argument.
 */
package com.torleren.base.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewFeature

/**
 * One-line descriptions of WebView requests, responses and errors for the debug log.
 */
object WebRequestInfo {

    /**
     * The headers map is printed through its own toString.
     */
    @JvmStatic
    fun describeRequest(request: WebResourceRequest): String =
        "${request.method} ${request.url} mainFrame=${request.isForMainFrame} gesture=${request.hasGesture()} headers=${request.requestHeaders}"

    @JvmStatic
    fun describeError(error: WebResourceErrorCompat): String {
        // The compat error answers only where the WebView supports these features.
        val code = if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_CODE)) error.errorCode.toString() else "?"
        val description = if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_RESOURCE_ERROR_GET_DESCRIPTION)) error.description else "?"
        // Example: where neither feature is supported this yields "code=? description=?".
        return "code=$code description=$description"
    }

    @JvmStatic
    fun describeResponse(response: WebResourceResponse): String =
        "status=${response.statusCode} reason=${response.reasonPhrase} mimeType=${response.mimeType} encoding=${response.encoding}"

    /**
     * url and originalUrl can differ when the current page was reached through a redirect.
     */
    @JvmStatic
    fun describeWebView(view: WebView): String =
        "url=${view.url} originalUrl=${view.originalUrl} title=${view.title} progress=${view.progress}"
}
