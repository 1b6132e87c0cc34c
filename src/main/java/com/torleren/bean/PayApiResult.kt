package com.torleren.bean

import com.torleren.bean.result.NetResult

/**
 * 支付前的接口调用得出的付款结果（接口失败、无需付款等），支付方法未被调用。
 *
 * @param netResult 接口返回导致失败时的返回值
 * @param reason 失败原因
 */
class PayApiResult<T>(
    successful: Boolean,
    orderId: Int,
    val netResult: NetResult<T>?,
    payMethod: String,
    reason: String?
) : PayResult(successful, orderId, netResult, payMethod, null, null, reason)
