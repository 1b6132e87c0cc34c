/*
 * Reads screen size and converts dp to pixels from the given context's display metrics, so results
 * follow that context's configuration, such as rotation.
 */
package com.torleren.util

import android.content.Context
import kotlin.math.roundToInt

/**
 * 屏幕尺寸与 dp/px 换算
 */
object DisplayUtils {

    /** 屏幕宽度（px） */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    /** 屏幕高度（px） */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}
