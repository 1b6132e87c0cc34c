/*
 * Hosts a WebView in a lazily loading fragment. onViewCreated finds the progress bar and calls
 * loadWebView, which swaps the layout placeholder for the WebView from createWebView, lets
 * setupWebView configure it and loads blank data. Later loads either build the WebView again if it
 * is missing or reload it. The WebView is paused and resumed with the fragment and destroyed when
 * the view is.
 */
package com.sydara.contentlistfragment.library

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ProgressBar
import com.torleren.util.WebViewUtils

/**
 * 带有懒加载功能的WebView Fragment。
 */
abstract class LazyLoadWebViewFragment<WV : WebView> : BaseLazyLoadFragment<LazyLoadWebViewFragment.LazyLoadWebViewConfig>() {

    /**
     * 进度条。
     */
    val progressBar: ProgressBar? get() = _progressBar

    /**
     * 网页。
     */
    val webView: WV? get() = _webView

    private var _progressBar: ProgressBar? = null

    private var _webView: WV? = null

    /**
     * 加载网页内容。
     */
    override fun loadData(isFeedback: Boolean) {
        val webView = _webView
        // No WebView means the view was never built or was destroyed, so it is created rather than
        // reloaded.
        if (webView == null) {
            loadWebView()
        } else {
            // "data:"开头的url代表本地数据，url为"data:text/html,"时只加载过空白数据，此时调用[reload]，否则刷新网页
            if (webView.url == "data:text/html,") reload()
            else webView.reload()
        }
    }

    override fun newConfig() = LazyLoadWebViewConfig()

    /**
     * 加载[createWebView]创建的WebView。
     */
    fun loadWebView() {
        // This returns without effect when the fragment has no view or the layout holds no view
        // with this id.
        val placeHolder = view?.findViewById<View>(R.id.webViewPlaceHolder) ?: return
        val webView = WebViewUtils.replaceWithWebView(placeHolder, ::createWebView) ?: return
        _webView = webView
        // Subclass configuration runs before the first load, so clients and interfaces are in
        // place for every page.
        setupWebView(webView)
        // The blank page leaves the url that loadData checks to tell a never-loaded WebView from a
        // real page.
        webView.loadData("", "", "utf-8")
    }

    /**
     * 创建网页。
     * @param context 请统一使用此Context作为WebView的Context。
     * @return 网页实例。
     */
    abstract fun createWebView(context: Context): WV

    /**
     * 配置WebView，依据具体业务需求，配置WebViewClient[android.webkit.WebViewClient]、WebChromeClient[android.webkit.WebChromeClient]、JavaScriptInterface[android.webkit.WebView.addJavascriptInterface]等配置项。
     */
    abstract fun setupWebView(webView: WV)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_lazy_webview, container, false)
    }

    override fun onDestroyView() {
        // The WebView is destroyed before super.onDestroyView. The field is cleared so a later
        // loadData builds a new one.
        WebViewUtils.destroyWebView(_webView)
        _webView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        val webView = _webView
        if (webView != null) {
            webView.onPause()
            webView.pauseTimers()//小心 这会暂停全局的定时器
        }
    }

    override fun onResume() {
        super.onResume()
        val webView = _webView
        if (webView != null) {
            webView.onResume()
            // This undoes the process-wide pauseTimers call from onPause.
            webView.resumeTimers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _progressBar = view.findViewById(R.id.webView_progressBar)
        // The WebView is created as soon as the view exists, not on first load.
        loadWebView()
    }

    class LazyLoadWebViewConfig : BaseLazyLoadFragment.BaseLazyConfig<LazyLoadWebViewConfig>()
}
