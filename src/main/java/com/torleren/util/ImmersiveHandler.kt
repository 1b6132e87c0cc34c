/*
 * Remembers the last system bar flags to hide and writes them, with fullscreen, stable layout and
 * sticky immersive, to the window's decor view. refresh rewrites them only in landscape; in
 * portrait it forgets them, so later refreshes do nothing until hideSystemUi is called again.
 */
package com.torleren.util

import android.app.Activity
import android.content.res.Configuration
import android.view.View

/**
 * 沉浸式（隐藏系统栏）处理：按给定的 systemUiVisibility 标志隐藏系统栏，粘性沉浸，用户滑出的系统栏会自动再隐藏。
 * 横屏时 [refresh] 重新应用最近一次的标志（例如对话框关闭后），竖屏时不再保持。
 */
class ImmersiveHandler(private val activity: Activity) {

    /** 最近一次要隐藏的系统栏标志，0 表示未处于沉浸式 */
    private var hiddenFlags = 0

    /**
     * 进入沉浸式，[flags] 为要隐藏的 systemUiVisibility 标志（如 [View.SYSTEM_UI_FLAG_HIDE_NAVIGATION]）
     */
    fun startImmersive(flags: Int) {
        hideSystemUi(flags)
    }

    fun hideSystemUi(flags: Int) {
        hiddenFlags = flags
        apply()
    }

    fun refresh() {
        if (hiddenFlags == 0) return
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            apply()
        } else {
            hiddenFlags = 0
        }
    }

    @Suppress("DEPRECATION")
    private fun apply() {
        // The fullscreen flag is always added, so the status bar hides even when the given flags
        // omit it.
        activity.window.decorView.systemUiVisibility = hiddenFlags or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }
}
