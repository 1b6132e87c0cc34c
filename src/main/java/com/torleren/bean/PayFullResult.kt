package com.torleren.bean

import com.torleren.bean.result.NetResult

/**
 * 支付方法完成后的付款结果：带订单id、支付方式以及支付方法返回的状态码和值。
 */
class PayFullResult(
    successful: Boolean,
    orderId: Int,
    netResultOnApiFail: NetResult<*>?,
    payMethod: String,
    payResultCode: Int?,
    payResult: Any?,
    reason: String?
) : PayResult(successful, orderId, netResultOnApiFail, payMethod, payResultCode, payResult, reason)
