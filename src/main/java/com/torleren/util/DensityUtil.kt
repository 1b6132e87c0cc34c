/*
 * Converts dp to whole pixels with the system display density, rounding to nearest: 10 dp at
 * density 2.75 gives 27.5, rounded to 28.
 */
package com.torleren.util

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * 按系统屏幕密度换算 dp 与 px（不需要 Context）
 */
object DensityUtil {

    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    @JvmStatic
    fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    /** 同 [dp2px] */
    @JvmStatic
    fun dp(dp: Int): Int = dp2px(dp.toFloat())
}
