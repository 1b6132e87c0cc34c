package com.torleren.bean.ticket

import android.os.Parcelable
import com.torleren.bean.IdGetter
import kotlinx.parcelize.Parcelize

/**
 * 门票订单
 * @param status 1 为已支付（可查看详情）
 * @param num 门票数量
 * @param times 场次
 * @param qrcode 入场二维码内容，可能为空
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
