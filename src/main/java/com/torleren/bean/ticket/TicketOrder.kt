package com.torleren.bean.ticket

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * 门票订单; [status]为1时是已支付可查看详情的订单。
 */
@Parcelize
data class TicketOrder(
    override val id: Int = 0,
    val status: Int = 0,
    val title: String? = null,
    val cover: String? = null,
    val num: String? = null,
    val times: String? = null,
    val start_time: String? = null,
    val address: String? = null,
    val order_no: String? = null,
    val total_amount: String? = null,
    val ctime: String? = null,
    val qrcode: String? = null
) : Parcelable, IdGetter
