/*
 * onProgressChanged shows the bar and sets its progress below 100, and hides it at 100 or above.
 * It does this only while isAlive finds neither lifecycle DESTROYED. With no bar, nothing beyond
 * the base call happens.
 */
package com.torleren.base.webview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 把页面加载进度显示在[progressBar]上：加载中显示并更新进度，到100时隐藏。
 * [host] 与 [owner] 是持有WebView的页面；任一已销毁时不再更新进度条。[host] 可为空。
 */
open class ProgressChromeClient(
    private val host: LifecycleOwner?,
    private val owner: LifecycleOwner,
    private val progressBar: ProgressBar?
) : WebChromeClient() {

    /**
     * A null host yields null, which is not DESTROYED, so then only owner decides.
     */
    private fun isAlive(): Boolean =
        owner.lifecycle.currentState != Lifecycle.State.DESTROYED &&
            host?.lifecycle?.currentState != Lifecycle.State.DESTROYED

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        val bar = progressBar ?: return
        if (!isAlive()) return
        // Example: 45 shows the bar at 45, and 100 hides it.
        if (newProgress >= 100) {
            bar.visibility = View.GONE
        } else {
            bar.visibility = View.VISIBLE
            bar.progress = newProgress
        }
    }
}
