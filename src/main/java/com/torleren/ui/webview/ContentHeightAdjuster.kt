/*
 * Shrinks the activity's first content child to the visible window area while the soft keyboard
 * covers a large part of a full-screen window, and restores its first measured height afterwards.
 * A global-layout listener registered at construction drives every adjustment, so attach only
 * needs to create the instance.
 */
package com.torleren.ui.webview

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 修复 Activity 全屏模式的键盘遮挡问题
 */
internal class ContentHeightAdjuster(private val context: Activity) {
    companion object {
        fun attach(activity: Activity) {
            ContentHeightAdjuster(activity)
        }
    }

    /**
     * Visible frame height from the last adjustment; starting at 0 makes the first real layout
     * always adjust.
     */
    private var visibleHeight = 0
    private var fullHeight: Int = 0
    private var firstLayout: Boolean = true

    private val statusBarHeight = run {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        context.resources.getDimensionPixelSize(resourceId)
    }
    private val contentView: View = context.findViewById<FrameLayout>(android.R.id.content).getChildAt(0)
    private val layoutParams: FrameLayout.LayoutParams

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener { onGlobalLayout() }
        layoutParams = contentView.layoutParams as FrameLayout.LayoutParams
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun onGlobalLayout() {
        if (firstLayout) {
            fullHeight = contentView.height
            firstLayout = false
        }
        adjustContentHeight()
    }

    private fun getVisibleFrameHeight(): Int = run {
        val frame = Rect()
        contentView.getWindowVisibleDisplayFrame(frame)
        frame.bottom - frame.top
    }

    /**
     * 重新调整跟布局高度
     */
    private fun adjustContentHeight() = getVisibleFrameHeight().let { visibleHeight ->
        if (visibleHeight != this.visibleHeight) {
            contentView.rootView.height.let { rootHeight ->
                val hiddenHeight = rootHeight - visibleHeight
                // More than a quarter hidden counts as keyboard open: root 2000 and visible 1200
                // hide 800 > 500, so the height becomes 1200 plus the status bar height; a
                // 60-pixel status bar alone stays under 500 and falls back to fullHeight.
                if (hiddenHeight > rootHeight / 4) {
                    layoutParams.height = rootHeight - hiddenHeight + statusBarHeight
                } else {
                    layoutParams.height = fullHeight
                }
            }
            contentView.requestLayout()
            this.visibleHeight = visibleHeight
        } else {
            Unit
        }
    }
}
