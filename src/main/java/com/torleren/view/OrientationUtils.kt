package com.torleren.view

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.Surface

/**
 * 屏幕方向判断
 */
object OrientationUtils {

    /** 当前为横屏 */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** 当前为竖屏 */
    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /** 屏幕处于反向(旋转180或270度) */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isReversed(activity: Activity): Boolean {
        val rotation = activity.windowManager.defaultDisplay.rotation
        return rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270
    }
}
