/*
 * Adds two hooks to BridgeWebView: a callback invoked after each scroll change, and a
 * content-height listener checked on every draw but called only when contentHeight differs from
 * the last value seen.
 */
package com.torleren.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.github.lzyzsd.jsbridge.BridgeWebView

/**
 * 带JsBridge的WebView，并可监听内容滚动。
 */
open class ObservableWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : BridgeWebView(context, attrs, defStyleAttr) {

    /** 滚动变化回调：(l, t, oldl, oldt) */
    var onScrollChangedCallback: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedCallback?.invoke(l, t, oldl, oldt)
    }

    private var contentChangeListener: ((height: Int) -> Unit)? = null
    /**
     * Starts at 0, so the first draw with a non-zero height notifies, while a page staying at 0
     * never does.
     */
    private var lastContentHeight = 0

    /** Called with the page's content height (CSS px) each time it changes. */
    fun setOnContentChangeListener(listener: ((height: Int) -> Unit)?) {
        contentChangeListener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Checked after drawing, so notifications arrive during the draw pass that first shows the
        // new height.
        val height = contentHeight
        if (height != lastContentHeight) {
            lastContentHeight = height
            contentChangeListener?.invoke(height)
        }
    }
}
