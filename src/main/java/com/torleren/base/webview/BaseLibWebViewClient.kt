/*
 * Shows the optional progress bar while a page loads and hides it when loading finishes, otherwise
 * passing each callback on to the logging client. With a null bar, both overrides only delegate.
 */
package com.torleren.base.webview

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.github.lzyzsd.jsbridge.BridgeWebView

/**
 * This alias is private, so LogBase only means BaseLogWebViewClient in this file.
 */
private typealias LogBase = BaseLogWebViewClient

open class BaseLibWebViewClient(context: Context, mProgress: ProgressBar?) : LogBase(context) {
    val progressBar: ProgressBar? = mProgress
    val logTag = "KW_BaseLibWebViewClient"
    var bridgeWebView: BridgeWebView? = null

    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        progressBar?.visibility = View.VISIBLE
        super.onPageStarted(view, url, bitmap)
    }

    override fun onPageFinished(view: WebView, url: String) {
        // GONE rather than INVISIBLE frees the bar's layout space once the page is done.
        progressBar?.visibility = View.GONE
        super.onPageFinished(view, url)
    }
}
