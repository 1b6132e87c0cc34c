package com.torleren.bean.vip

/**
 * 会员续费记录: 会员类型、生效/到期/支付时间、支付方式和订单号, 按服务端给出的文字显示。
 */
data class VipRenewalRecord(
    val mtype: String? = null,
    val stime: String? = null,
    val etime: String? = null,
    val ctime: String? = null,
    val payType: String? = null,
    val orderNum: String? = null
)
