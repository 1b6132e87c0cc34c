/*
 * Holds one live-session record as plain values, with no behaviour beyond the equality, copy and
 * toString that a data class generates.
 */
package com.torleren.bean.live

/**
 * Every property has a default (0 or an empty string), so an instance can be built with no
 * arguments and any omitted field stays at that default.
 */
data class LiveIndexModel(
    val channel: Int = 0,
    val chat_id: String = "",
    val cover: String = "",
    val data_time: String = "",
    val end_time: Int = 0,
    val id: Int = 0,
    val live: Int = 0,
    val on_sale: Int = 0,
    val only_sale: Int = 0,
    val platform: Int = 0,
    val pvid: String = "",
    val rnum: Int = 0,
    val rtmp: String = "",
    val scene: String = "",
    val source: Int = 0,
    val start_time: Int = 0,
    val stock_url: String = "",
    val talkers: String = "",
    val times: String = "",
    val title: String = "",
    val url: String = "",
    val viewcounter: Int = 0
)
