package com.torleren.bean

import com.torleren.bean.result.NetResult

/**
 * 经订单接口与支付工具两步得出的付款结果，各字段见 [PayResult]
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
