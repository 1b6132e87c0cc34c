/*
 * Shifts a view's top or bottom margin or padding by the system window insets. Each apply helper
 * records the view's starting value once. It then hands attachInsetsListener a callback that sets
 * that starting value plus the current inset, so repeated inset dispatches replace the offset
 * instead of stacking it. attachInsetsListener runs the callback once before the first draw and
 * again on every inset dispatch. The object exposes the same helpers as static calls.
 */
package com.torleren.view

import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowInsetsCompat
import com.torleren.viewModel.marginBottom
import com.torleren.viewModel.marginTop
import statusbar.StatusBarUtils

/**
 * See more [applyTopMarginInsets].
 */
fun View.applyBottomMarginInsets() {
    // The starting margin is captured once here and the callback always adds to it; calling this
    // again after insets were applied would capture the already enlarged margin.
    val originalMarginBottom = marginBottom
    attachInsetsListener { v, _, _, _, bottom ->
        v.marginBottom = originalMarginBottom + bottom
    }
}

/**
 * See more [applyTopPaddingInsets].
 */
fun View.applyBottomPaddingInsets() {
    val originalPaddingBottom = paddingBottom
    // layoutParams is read directly, so the view needs layout params before this is called.
    val lpHeight = layoutParams.height
    attachInsetsListener { v, _, _, _, bottom ->
        val paddingBottom = originalPaddingBottom + bottom
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom)
        // A fixed height is grown by the inset so the added padding doesn't squeeze the content;
        // MATCH_PARENT and WRAP_CONTENT are negative and left alone. Example: height 56 with a
        // bottom inset of 48 becomes 104.
        if (lpHeight >= 0) {
            v.layoutParams = v.layoutParams.apply { height = lpHeight + bottom }
        }
    }
}


/**
 * Add [marginTop][ViewGroup.MarginLayoutParams.topMargin] to current [View] if system have [Insets.top].
 */
fun View.applyTopMarginInsets() {
    val originalMarginTop = marginTop
    attachInsetsListener { v, _, top, _, _ ->
        v.marginTop = originalMarginTop + top
    }
}

/**
 * Add [paddingTop][View.paddingTop] to current [View] if system have [Insets.top].
 */
fun View.applyTopPaddingInsets() {
    val originalPaddingTop = paddingTop
    val lpHeight = layoutParams.height
    attachInsetsListener { v, _, top, _, _ ->
        val paddingTop = originalPaddingTop + top
        v.setPadding(v.paddingLeft, paddingTop, v.paddingRight, v.paddingBottom)
        if (lpHeight >= 0) {
            v.layoutParams = v.layoutParams.apply { height = lpHeight + top }
        }
    }
}

/**
 * The callback receives the view and the left, top, right and bottom system window insets, and may
 * be called many times.
 */
fun View.attachInsetsListener(action: (v: View, left: Int, top: Int, right: Int, bottom: Int) -> Unit) {
    // 设置OneShotPreDrawListener选取更好的初始填充点
    OneShotPreDrawListener.add(this@attachInsetsListener) {
        // From API 23 the attached view's root insets are used; below that only top and bottom are
        // filled, from the status and navigation bar heights.
        val insets = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).systemWindowInsets
        } else {
            Insets.of(0, StatusBarUtils.getStatusBarHeight(context), 0, StatusBarUtils.getNavigationBarHeight(context))
        }
        action(this, insets.left, insets.top, insets.right, insets.bottom)
    }
    // This replaces any earlier listener on the view and skips the view's own onApplyWindowInsets;
    // the insets are returned unchanged.
    setOnApplyWindowInsetsListener { _, insets ->
        val systemWindowInsets = WindowInsetsCompat.toWindowInsetsCompat(insets).systemWindowInsets
        action(this, systemWindowInsets.left, systemWindowInsets.top, systemWindowInsets.right, systemWindowInsets.bottom)
        insets
    }
}

/**
 * The insets helpers in call form, for callers that pass the view as the first argument.
 */
object WindowInsetsPadding {
    @JvmStatic
    fun applyBottomMarginInsets(view: View) = view.applyBottomMarginInsets()

    @JvmStatic
    fun applyBottomPaddingInsets(view: View) = view.applyBottomPaddingInsets()

    @JvmStatic
    fun applyTopMarginInsets(view: View) = view.applyTopMarginInsets()

    @JvmStatic
    fun applyTopPaddingInsets(view: View) = view.applyTopPaddingInsets()

    /** 顶部留出状态栏的高度, 同[applyTopPaddingInsets] */
    @JvmStatic
    fun applyStatusBarPadding(view: View) = view.applyTopPaddingInsets()

    @JvmStatic
    fun attachInsetsListener(view: View, action: (v: View, left: Int, top: Int, right: Int, bottom: Int) -> Unit) =
        view.attachInsetsListener(action)
}
