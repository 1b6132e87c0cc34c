/*
 * Dialog fragment base that swaps a placeholder view for a NestedScrollingWebView, wires its
 * progress and client callbacks, and loads the subclass's getUrl with headers. The web view exists
 * from onViewCreated until onDestroyView, which destroys it and sets it to null; onPause and
 * onResume pause and resume it. Each emission of the user LiveData reloads the current page with
 * headers.
 */
package com.torleren.base.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.webview.BaseAppWebViewClient
import com.torleren.base.webview.ProgressChromeClient
import com.torleren.base.webview.SslDecisionListener
import com.torleren.base.webview.WebViewUrlOverrider
import com.torleren.bean.user.User
import com.torleren.component_base.R
import com.torleren.util.WebSettingUtil
import com.torleren.util.WebViewUtils
import com.torleren.widget.NestedScrollingWebView

/**
 * 包含WebView页面的弹窗Fragment.
 */
abstract class BaseWebViewDialogFragment : AppCompatDialogFragment(), SslDecisionListener,
    SupportFragmentManagerProvider {

    /**
     * Supplies childFragmentManager to SupportFragmentManagerProvider callers, so any fragments
     * they add are scoped to this dialog.
     */
    override fun getSupportFragmentManager(): FragmentManager = childFragmentManager

    /**
     * Once an SSL decision has been reported through SslDecisionListener, the dialog closes.
     */
    override fun onDecided() {
        dismiss()
    }

    @JvmField
    protected var webView: NestedScrollingWebView? = null

    /**
     * @return 加载的Url
     */
    protected abstract fun getUrl(): String

    /**
     * 创建设置项.
     */
    protected open fun createConfig(): WebViewUtils.WebSettingsConfig {
        return WebViewUtils.WebSettingsConfig()
    }

    override fun onDestroyView() {
        WebViewUtils.destroy(webView)
        webView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        webView?.also {
            it.onPause()
            // pauseTimers affects every WebView in the process, not only this one; resumeTimers in
            // onResume undoes it.
            it.pauseTimers()
        }
    }

    override fun onResume() {
        super.onResume()
        webView?.also {
            it.onResume()
            it.resumeTimers()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        webView = WebViewUtils.replacePlaceHolder(view.findViewById(R.id.webViewPlaceHolder)) {
            NestedScrollingWebView(it)
        }
        val progressBar = view.findViewById<ProgressBar>(R.id.webView_progressBar)
        webView?.also { webView ->
            val progressChromeClient = ProgressChromeClient(this, this, progressBar)
            webView.webViewClient = object : BaseAppWebViewClient(requireActivity(), progressBar) {
                override fun close() {
                    this@BaseWebViewDialogFragment.dismiss()
                }
            }
            webView.webChromeClient = progressChromeClient
            WebSettingUtil.setupWebSettings(this, webView, createConfig())

            WebViewUrlOverrider.loadUrlWithHeaders(webView, getUrl())

            // Tied to viewLifecycleOwner, so observation stops before onDestroyView sets the field
            // to null. If the LiveData already holds a value, that value is delivered on start and
            // can trigger a reload right after the first load.
            AppServiceLocator.userHolder.getUserLiveData().observe(viewLifecycleOwner) {
                reloadUrl(webView, it)
            }
        }
    }

    private fun reloadUrl(mWebView: NestedScrollingWebView, user: User?) {
        // Skips the reload when the web view has no URL yet, for example before the first load
        // commits.
        if (!TextUtils.isEmpty(mWebView.url)) {
            WebViewUrlOverrider.loadUrlWithHeaders(mWebView, mWebView.url)
        }
    }

}
