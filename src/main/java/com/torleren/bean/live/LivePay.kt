/*
 * Data class for the payment details of a live entry, where every field defaults to zero or empty.
 */
package com.torleren.bean.live

data class LivePay(
    val alone_payment: Int = 0,
    val bought: Int = 0,
    val buy_vip_tips: String = "",
    val live_coupon: Int = 0,
    val other_rights: String = "",
    val pay_type: Int = 0
)
