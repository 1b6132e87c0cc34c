/*
 * Formats millisecond timestamps with a pattern supplied by the caller, and tests bit flags.
 */
package com.torleren.util.kotlin

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 按 [SimpleDateFormat] 模式格式化毫秒时间戳（默认时区）
 */
object DateFormatter {

    /**
     * A new SimpleDateFormat is made on each call, so concurrent callers never share a formatter.
     * For example, 0 with "yyyy-MM-dd" gives 1970-01-01 when the default zone is UTC.
     */
    @JvmStatic
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    @JvmStatic
    fun formatDate(timeMillis: Long, pattern: String): String = format(timeMillis, pattern)

    @JvmStatic
    fun formatTime(timeMillis: Long, pattern: String): String = format(timeMillis, pattern)

    /** [value] 中 [flag] 的每一位都已设置 */
    @JvmStatic
    fun hasFlag(value: Int, flag: Int): Boolean = value.hasFlag(flag)
}

/** 本值中 [flag] 的每一位都已设置 */
fun Int.hasFlag(flag: Int): Boolean = this and flag == flag
