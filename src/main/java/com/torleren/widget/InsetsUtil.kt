/*
 * Top-level helpers that move a view's content below the status bar or display cutout. They do
 * this by rewriting only its top padding from the root window insets and keep the other sides.
 * Insets are read at call time, so the view must already be attached.
 */
package com.torleren.widget

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowInsets
import androidx.annotation.RequiresApi
import com.torleren.view.WindowInsetsPadding

/**
 * 状态栏高度填充。
 *
 * @param view 计算占用的View
 */
fun applyTopInset(view: View, edge: Boolean) {
    if (edge) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val statusBarHeight: Int = view.rootWindowInsets.systemWindowInsetTop
            view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
        } else {
            // Before API 23 rootWindowInsets does not exist, so the work is handed to
            // WindowInsetsPadding.
            WindowInsetsPadding.applyStatusBarPadding(view)
        }
    }
}

/**
 * 全面屏缺口屏填充。
 *
 * @param view 计算占用的View
 */
@RequiresApi(api = Build.VERSION_CODES.P)
fun applyDisplayCutoutPadding(view: View) {
    //处理刘海全面屏
    val windowInsets: WindowInsets = view.rootWindowInsets
    val displayCutout = windowInsets.displayCutout
    if (displayCutout != null) {
        val safeInsetTop = displayCutout.safeInsetTop
        // A zero safe top inset leaves the existing top padding unchanged rather than clearing it.
        if (safeInsetTop != 0) {
            view.setPadding(view.paddingLeft, safeInsetTop, view.paddingRight, view.paddingBottom)
        }
    } else {
        // With no cutout, the system window top inset (the status bar height) is used instead.
        val statusBarHeight: Int = view.rootWindowInsets.systemWindowInsetTop
        view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
    }
}

/**
 * 全面屏缺口屏处理。
 *
 * @param view        View。
 * @param statusRect  作为 padding 的 Rect。
 * @param compatible 是否兼容
 */
fun applyPaddingRect(view: View, statusRect: Rect, compatible: Boolean) {
    val sdk = Build.VERSION.SDK_INT

    // Start and end come from the rect's left and right, so in RTL layouts they land on opposite
    // physical sides.
    view.setPaddingRelative(
        statusRect.left,
        statusRect.top,
        statusRect.right,
        statusRect.bottom
    )

    //处理刘海全面屏兼容模式。
    if (compatible) {
        //android 6.0以上支持
        if (sdk >= Build.VERSION_CODES.M) {
            // In compatible mode on API 23+ only the rect's top is replaced by the status bar
            // inset. Below 23 the rect's top stays.
            val statusBarHeight: Int = view.rootWindowInsets.systemWindowInsetTop
            view.setPadding(view.paddingLeft, statusBarHeight, view.paddingRight, view.paddingBottom)
        }
    }
}
