/*
 * Splits milliseconds into hours, minutes and seconds, and leaves out the hours field below one
 * hour.
 */
package com.torleren.viewModel

import java.util.Locale

/**
 * 播放时间：毫秒格式化为 "mm:ss"，满一小时为 "H:mm:ss"；负值按 0 处理
 */
object TimeFormatter {

    @JvmStatic
    fun format(millis: Long): String {
        val totalSeconds = millis.coerceAtLeast(0L) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            // Example: 3,725,000 ms is 3,725 s, which is 1 hour, 2 minutes and 5 seconds, giving
            // "1:02:05". 65,000 ms gives "01:05".
            String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, seconds)
        }
    }

    @JvmStatic
    fun format(millis: Int): String = format(millis.toLong())
}
