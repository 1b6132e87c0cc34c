/*
 * Base class for screens that show one page in an ObservableWebView. onCreate sets the layout
 * through setupLayout, builds the WebView in place of the placeholder view, and schedules
 * setupWebView through postAction. setupWebView installs the clients, applies the settings from
 * createWebSettings, and loads the subclass's getPageUrl with headers. It also reloads the current
 * page whenever the user LiveData changes. Back presses walk the WebView history first, and the
 * lifecycle methods pause, resume and destroy the WebView.
 */
package com.torleren.ui.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import com.torleren.base.activity.BaseActivity
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.base.webview.ProgressChromeClient
import com.torleren.base.webview.SslDecisionListener
import com.torleren.base.webview.WebViewUrlOverrider
import com.torleren.component_base.R
import com.torleren.util.WebSettingUtil
import com.torleren.util.WebViewUtils
import com.torleren.widget.ObservableWebView

abstract class BaseWebViewActivity : BaseActivity(), SslDecisionListener {

    @JvmField
    var webView: ObservableWebView? = null
    /**
     * getPageUrl is first called when setupWebView reads this, not at construction, and it is
     * computed only once.
     */
    val lazyUrl by lazy {
        getPageUrl()
    }

    open fun setupLayout() {
        setContentView(R.layout.activity_base_webview)
    }

    override fun onBackPressed() {
        // When the WebView exists and can go back, goBack() yields a non-null Unit, so the elvis
        // branch is skipped. A null WebView or an empty history falls through to the default back
        // handling.
        webView?.takeIf { it.canGoBack() }?.goBack() ?: super.onBackPressed()
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupLayout()

        // Without the placeholder there is nowhere to put the WebView, so the activity finishes
        // and setup stops here.
        val placeholder = findViewById<View>(R.id.webViewPlaceHolder) ?: return finish()
        webView = WebViewUtils.createWebView(placeholder) { ObservableWebView(it) }
        val progressBar = findViewById<ProgressBar>(R.id.webView_progressBar)
        webView?.let { webView ->
            postAction {
                setupWebView(webView, progressBar)
            }
        }
    }

    open fun createWebViewClient(progressBar: ProgressBar): BaseAppWebViewClient = BaseWebViewClient(
        this,
        progressBar
    )

    /**
     * Subclasses that override this must call super, which wires the clients, the settings, the
     * first load and the account reload.
     */
    @CallSuper
    @SuppressLint("CheckResult")
    open fun setupWebView(webView: ObservableWebView, progressBar: ProgressBar) {
        webView.webViewClient = createWebViewClient(progressBar)
        webView.webChromeClient = object : ProgressChromeClient(this, this, progressBar) {

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                this@BaseWebViewActivity.setTitle(title)
            }
        }
        //设置WebView
        val settingsConfig = createWebSettings()
        WebSettingUtil.setupWebSettings(this, webView, settingsConfig)
        // 加载Url
        WebViewUrlOverrider.loadUrlWithHeaders(webView, lazyUrl)

        // 账户改变 刷新页面
        AppServiceLocator.userHolder.getUserLiveData().observe(this) { _ ->
            webView.url?.takeIf { it.isNotBlank() }?.let {
                WebViewUrlOverrider.loadUrlWithHeaders(webView, webView.url)
            }
        }
    }

    override fun onDestroy() {
        webView.let(WebViewUtils::destroy)
        // Set to null so that later onPause, onResume and onBackPressed calls skip the WebView.
        webView = null
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView?.onPause()
        webView?.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView?.onResume()
        webView?.resumeTimers()
    }

    /**
     * When the SslDecisionListener reports a decision, the screen is closed.
     */
    override fun onDecided() {
        finish()
    }

    abstract fun getPageUrl(): String

    /**
     * Returns the default config; subclasses override it to change what WebSettingUtil applies.
     */
    open fun createWebSettings() = WebViewUtils.WebSettingsConfig()
}
