package com.torleren.bean.vip

/**
 * 会员续费记录
 * @param mtype 会员类型（订单标题）
 * @param stime 生效时间
 * @param etime 到期时间
 * @param ctime 支付时间
 * @param payType 支付方式
 * @param orderNum 订单号
 */
data class VipRenewalRecord(
    val mtype: String? = null,
    val stime: String? = null,
    val etime: String? = null,
    val ctime: String? = null,
    val payType: String? = null,
    val orderNum: String? = null
)
