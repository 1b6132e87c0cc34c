/*
 * Builds a WebView in place of a placeholder view that is already in a layout, applies one set of
 * WebSettings to it, and tears it down again. createWebView and its two aliases need the
 * placeholder to have a parent. The new view takes the placeholder's id, visibility, layout params
 * and child index. setWebSettings can then be applied to the returned view. destroyWebView and its
 * aliases detach the view and destroy it, and after that the view must not be called again.
 */
package com.torleren.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView

/**
 * WebView 的创建（替换布局中的占位 View）、设置与销毁
 */
object WebViewUtils {

    /**
     * Log tag used when the creator throws and createWebView gives up.
     */
    private const val TAG = "KW_WebViewUtils"

    /**
     * WebView 设置项
     */
    class WebSettingsConfig {
        /** 混合内容模式（[WebSettings.setMixedContentMode]） */
        @JvmField
        var mode: Int = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        @JvmField
        var javaScriptEnabled: Boolean = true

        @JvmField
        var domStorageEnabled: Boolean = true

        /** 缓存模式（[WebSettings.setCacheMode]） */
        @JvmField
        var cacheMode: Int = WebSettings.LOAD_DEFAULT
    }

    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    fun setWebSettings(webView: WebView, config: WebSettingsConfig) {
        // Besides the four values taken from config, every WebView set up here also gets a wide
        // viewport, overview mode, and media playback without a user gesture.
        webView.settings.apply {
            javaScriptEnabled = config.javaScriptEnabled
            domStorageEnabled = config.domStorageEnabled
            cacheMode = config.cacheMode
            mixedContentMode = config.mode
            useWideViewPort = true
            loadWithOverviewMode = true
            mediaPlaybackRequiresUserGesture = false
        }
    }

    /**
     * 用 [creator] 创建的 WebView 替换 [placeHolder]（沿用其 id 与布局参数）；
     * 系统 WebView 不可用（创建抛出异常）或占位没有父布局时返回 null
     */
    @JvmStatic
    fun <WV : WebView> createWebView(placeHolder: View, creator: (Context) -> WV): WV? {
        // Checked before the creator runs, so no WebView is built for a placeholder that is not
        // attached to a parent.
        val parent = placeHolder.parent as? ViewGroup ?: return null
        val webView = try {
            creator(placeHolder.context)
        } catch (e: Exception) {
            LogDispatcher.error(TAG, "createWebView: WebView unavailable", e)
            return null
        }
        // The index is read before removal so the WebView takes the placeholder's slot: a
        // placeholder at index 2 of 4 children is removed, and the WebView is added back at index
        // 2, which keeps the sibling order.
        val index = parent.indexOfChild(placeHolder)
        // Copying the id lets lookups and layout rules that name the placeholder's id find the
        // WebView instead.
        webView.id = placeHolder.id
        webView.visibility = placeHolder.visibility
        parent.removeViewAt(index)
        parent.addView(webView, index, placeHolder.layoutParams)
        return webView
    }

    /** 同 [createWebView] */
    @JvmStatic
    fun <WV : WebView> replaceWithWebView(placeHolder: View, creator: (Context) -> WV): WV? =
        createWebView(placeHolder, creator)

    /** 同 [createWebView] */
    @JvmStatic
    fun <WV : WebView> replacePlaceHolder(placeHolder: View, creator: (Context) -> WV): WV? =
        createWebView(placeHolder, creator)

    /**
     * 从父布局移除并销毁 [webView]
     */
    @JvmStatic
    fun destroyWebView(webView: WebView?) {
        webView ?: return
        (webView.parent as? ViewGroup)?.removeView(webView)
        // The view is already off its parent here. Loading stops and the chrome client is cleared
        // so no callbacks arrive after destroy, which must come last.
        webView.stopLoading()
        webView.webChromeClient = null
        webView.removeAllViews()
        webView.destroy()
    }

    /** 同 [destroyWebView] */
    @JvmStatic
    fun destroy(webView: WebView?) = destroyWebView(webView)

    /** 渲染进程被系统回收后释放 [webView]，之后不能再使用它 */
    @JvmStatic
    fun releaseWebView(webView: WebView?) = destroyWebView(webView)
}
