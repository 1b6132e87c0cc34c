package com.torleren.binder.banner2

import android.graphics.Rect
import android.view.View
import cn.bingoogolapple.bgabanner.BGABanner

/**
 * Keeps the banner's height at its width divided by [aspectRatio], measured inside [padding]
 * (the padding of its background), so the pictures are shown whole.
 */
fun BGABanner.updateSize(padding: Rect, aspectRatio: Float) {
    setPadding(padding.left, padding.top, padding.right, padding.bottom)
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            val contentWidth = right - left - padding.left - padding.right
            if (contentWidth <= 0) return
            val height = (contentWidth / aspectRatio).toInt() + padding.top + padding.bottom
            if (layoutParams.height != height) {
                layoutParams.height = height
                post { requestLayout() }
            }
        }
    })
}
