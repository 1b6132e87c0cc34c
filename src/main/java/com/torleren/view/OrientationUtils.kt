package com.torleren.view

import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.view.Surface
import android.view.WindowManager

/**
 * Screen orientation queries for a context (activity or application).
 */
object OrientationUtils {

    /** True when the context's current configuration is landscape. */
    @JvmStatic
    fun isLandscape(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /** The screen's width (x) and height (y) in pixels. */
    @JvmStatic
    fun getScreenSize(context: Context): Point =
        Point(context.resources.displayMetrics.widthPixels, context.resources.displayMetrics.heightPixels)

    @JvmStatic
    fun isPortrait(context: Context): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    /** True when the display is turned away from its natural orientation (rotated 90 or 270 degrees). */
    @JvmStatic
    fun isReversed(context: Context): Boolean {
        @Suppress("DEPRECATION")
        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.rotation
            ?: return isLandscape(context)
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270
    }

}
