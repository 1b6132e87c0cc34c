/*
 * Parcelable ticket whose flags derive from its counters. bought_num alone is var, so it can be
 * updated on the object.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 场次票。
 * [type] 1 收费票，2 会员兑换票；[remain_num] 剩余张数；[bought_num] 已兑换/购买张数；
 * [available] 可用数量，-1 表示不限；[buy_tickets] 1 可购买，否则提示[unavailableMsg]。
 */
@Parcelize
data class Ticket(
    val id: Int? = null,
    val name: String? = null,
    val price: Float = 0f,
    val date: String? = null,
    val tips: String? = null,
    val type: Int = 0,
    val remain_num: Int = 0,
    var bought_num: Int = 0,
    val available: Int = -1,
    val buy_tickets: Int = 1,
    @SerializedName("unavailable_msg")
    val unavailableMsg: String? = null,
) : Parcelable {

    /**
     * Example: remain_num 0 or -1 counts as sold out.
     */
    val isSellOut: Boolean
        get() = remain_num <= 0

    val isBuyTickets: Boolean
        get() = buy_tickets == 1

    /**
     * Only type 2 is an exchange ticket.
     */
    val isExchangeTicket: Boolean
        get() = type == 2

    /**
     * True once bought_num is 1 or more.
     */
    val isExchangedOrBought: Boolean
        get() = bought_num > 0
}
