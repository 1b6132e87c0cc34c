/*
 * Hosts a WebView that loads the URL from the launching Intent's data, with headers from
 * AdSdkConfig. onCreate swaps in a WebView created by WebViewUtils at a placeholder view. It wires
 * a progress chrome client and a web view client, applies settings, then loads the page. URLs that
 * URLUtil rejects are handed to DalsaNexIntentUrlUtil.openUrl instead of loading in the view.
 * Pause, resume and destroy are forwarded to the WebView. Subclasses hook page completion through
 * onPageLoaded.
 */
package com.torleren.ui.ad

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.torleren.base.webview.BaseLibWebViewClient
import com.torleren.base.webview.ProgressChromeClient
import com.torleren.base.webview.SslDecisionListener
import com.torleren.lib_ad.AdSdkConfig
import com.torleren.lib_ad.R
import com.torleren.util.DalsaNexIntentUrlUtil
import com.torleren.util.WebViewUtils

/**
 * 用于打开广告页面的[WebView]页面。
 */
open class WebViewActivity : AppCompatActivity(), SslDecisionListener {

    /**
     * Stays null if WebViewUtils.createWebView returns null, so every later use goes through a
     * safe call.
     */
    private var webView: WebView? = null

    /**
     * Called after each page finishes loading; the default does nothing.
     */
    open fun onPageLoaded(webView: WebView, url: String?) = Unit

    override fun onDecided() {
        // Once the SSL listener reports a decision, the activity closes.
        finish()
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's history and leaves the activity only when there
        // is none.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ad_webview)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        val webViewPlaceHolder = findViewById<View>(R.id.webViewPlaceHolder)
        webView = WebViewUtils.createWebView(webViewPlaceHolder) { WebView(it) }
        // If no WebView could be created, the layout stays up with nothing loaded.
        if (webView == null) {return}
        webView?.run {
            val processBar = this@WebViewActivity.findViewById<ProgressBar>(R.id.process)
            webChromeClient = ProgressChromeClient(null, this@WebViewActivity, processBar)
            webViewClient = object : BaseLibWebViewClient(this@WebViewActivity, processBar) {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    onPageLoaded(view, url)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning false lets the WebView load valid URLs itself. For other URLs,
                    // such as custom schemes, openUrl's result decides whether the load is taken
                    // over.
                    return if (URLUtil.isValidUrl(url)) {
                        false
                    } else {
                        DalsaNexIntentUrlUtil.openUrl(view.context, url)
                    }
                }

            }

            WebViewUtils.setWebSettings(this, WebViewUtils.WebSettingsConfig())
            // A missing data URI loads an empty string.
            loadUrl(intent.dataString ?: "", AdSdkConfig.webViewHeadersProvider())
        }
    }

    override fun onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        WebViewUtils.destroyWebView(webView)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The action bar's up arrow closes the activity rather than navigating the web history.
        if (id == android.R.id.home) {
            finish()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }
}
