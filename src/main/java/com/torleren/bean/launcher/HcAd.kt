package com.torleren.bean.launcher

/**
 * Every field is non-null with no default, so each value must be supplied.
 */
data class HcAd(
    val code: String,
    val reason: String,
    val server_time: String,
    val sid: String,
    val slot_ad: List<SlotAd>
)
