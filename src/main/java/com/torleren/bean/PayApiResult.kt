package com.torleren.bean

import com.torleren.bean.result.NetResult

/**
 * 订单接口阶段得出的付款结果：接口失败，或不需要再调用支付工具。没有支付工具的状态码和返回值。
 *
 * @param netResultOnApiFail 接口返回导致失败时的接口结果
 * @param reason 失败原因
 */
class PayApiResult(
    successful: Boolean,
    orderId: Int,
    netResultOnApiFail: NetResult<*>?,
    payMethod: String,
    reason: String?
) : PayResult(successful, orderId, netResultOnApiFail, payMethod, null, null, reason)
