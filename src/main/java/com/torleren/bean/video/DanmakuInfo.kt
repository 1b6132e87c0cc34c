/*
 * Danmaku entry; isLive is true only when time is zero, the default.
 */
package com.torleren.bean.video

data class DanmakuInfo(
    val content: CharSequence = "",
    val mid: Int = 13,
    val time: Long = 0
) {
    fun isLive() = time == 0L
}
