package com.torleren.bean

/**
 * 支付工具(微信、华为、小米等)直接返回的付款结果，未经订单接口确认。
 *
 * @param successful 支付工具报告的结果
 * @param code 支付工具返回的状态码
 * @param productId 商品id
 * @param message 失败原因
 */
class PayToolsResult(
    successful: Boolean,
    val code: Int?,
    val productId: String?,
    val message: String?
) : PayResult(successful, 0, null, "", code, productId, message)
