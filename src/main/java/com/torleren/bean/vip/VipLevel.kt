/*
 * Describes one membership level with its payment methods, privilege lists and rights.
 */
package com.torleren.bean.vip

import com.torleren.bean.vip.newVip.Rights

/**
 * Payment methods and both privilege lists may be null, but name and rights may not.
 */
data class VipLevel(
    val id: Int,
    val name: String,
    /**
     * 支付方式
     */
    val payment_method: List<VipPaymentMethod>?,
    /**
     * 会员中心-权益
     */
    val enjoy: List<PrivilegeAll>?,
    val basic: List<PrivilegeAll>?,
    val rights: Rights,
)
