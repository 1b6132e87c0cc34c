/*
 * Live payment state, parcelable for passing between Android components.
 */
package com.torleren.bean.search

import android.os.Parcelable
import com.torleren.bean.video.LivePayInfo
import kotlinx.parcelize.Parcelize

/**
 * Both ticket fields lack defaults, so every construction must supply them.
 */
@Parcelize
data class LivePay(
    val bought: Int = 0,
    val buy_vip_tips: String = "",
    val live_coupon: Int = 0,
    val pay_type: Int = 0,
    val ticket: LivePayInfo.VipTicket,
    val vip_ticket: LivePayInfo.VipTicket
) : Parcelable
