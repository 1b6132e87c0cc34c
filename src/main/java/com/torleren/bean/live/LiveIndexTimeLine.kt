/*
 * Data class holding one live-stream timeline entry, where every field has a default so an
 * instance can be built with missing values and still hold empty strings, zeros and a default
 * LivePay. The liveStatus method reads the action field and turns it into a display label, using
 * the action constants in the companion object.
 */
package com.torleren.bean.live

data class LiveIndexTimeLine(
        val action: String = "",
        val address: String = "",
        /**
         * 开始日期
         */
        val begin_date: String = "",
        /**
         * 直播开始时间，时间文本格式
         */
        val begin_time: String = "",
        /**
         * 直播开始时间，时间戳格式
         */
        val begin_timestamp: Int = 0,
        val channel: Int = 0,
        val chat_id: String = "",
        val cover: String = "",
        val cover_small: String = "",
        val end_time: Int = 0,
        val id: Int = 0,
        val is_reservation: Int = 0,
        val live: Int = 0,
        val livePay: LivePay = LivePay(),
        val on_sale: String = "",
        val only_sale: Int = 0,
        val platform: Int = 0,
        val pvid: String = "",
        val rnum: Int = 0,
        val rtmp: String = "",
        val scene: String = "",
        val short_address: String = "",
        val source: Int = 0,
        val start_time: Int = 0,
        val stock_url: String = "",
        val summary: String = "",
        val summary_img: String = "",
        val talkers: List<Any> = listOf(),
        val timeline: String = "",
        val times: String = "",
        val title: String = "",
        val url: String = "",
        /**
         * 直播观看人数
         */
        val viewcounter: Int = 0
) {
    /**
     * The values that the action field is compared against in liveStatus.
     */
    companion object {
        const val RECORD = "record"
        const val LIVING = "live"
        const val CLIPPED = "clipped"
        const val TIMING = "timing"
    }

    /**
     * 直播状态
     */
    fun liveStatus(): String = when (action) {
        // Only LIVING and TIMING get a label: "live" gives 直播中 and "timing" gives 预约中, while
        // RECORD, CLIPPED or any other action gives an empty string.
        LIVING -> "直播中"
        TIMING -> "预约中"
        else -> ""
    }
}
