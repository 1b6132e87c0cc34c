package com.torleren.util.kotlin

import android.animation.ArgbEvaluator
import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * 解析 "#RRGGBB" / "#AARRGGBB" 或颜色名（见 [Color.parseColor]），格式错误时返回 null
 */
@ColorInt
fun String.parseColor(): Int? = try {
    Color.parseColor(trim())
} catch (e: RuntimeException) {
    null
} catch (e: StringIndexOutOfBoundsException) {
    // An empty string fails in parseColor's first charAt.
    null
}

/** 同 [String.parseColor]，[color] 为 null 时返回 null */
@ColorInt
@JvmName("parseColorOf")
fun parseColor(color: String?): Int? = color?.parseColor()

/** 同 [String.parseColor]，接收者为 null 时返回 null */
@ColorInt
fun String?.parseColorOrNull(): Int? = this?.parseColor()

/** 同 [String.parseColor] */
@ColorInt
fun String.parseArgb(): Int? = parseColor()

/**
 * 按 [fraction]（0~1）在 [startColor] 与 [endColor] 之间插值
 */
@ColorInt
fun evaluateColor(@ColorInt startColor: Int, @ColorInt endColor: Int, fraction: Float): Int =
    ArgbEvaluator().evaluate(fraction.coerceIn(0f, 1f), startColor, endColor) as Int
