/*
 * Immutable payment order data; its amount is an Int, not text.
 */
package com.torleren.bean.ticket

data class OppoPayInfo(
    /**
     * 订单号
     */
    val order: String?,
    val attach: String?,
    val amount: Int,
    val productName: String?,
    val productDesc: String?,
    val callbackUrl: String?
)
