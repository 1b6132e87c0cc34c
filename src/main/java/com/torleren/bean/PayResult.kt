/*
 * Models a payment outcome as a sealed base whose equals, hashCode and toString are written by
 * hand over the same seven constructor properties in one order, so a property added to one must be
 * added to all three.
 */
package com.torleren.bean

import com.torleren.bean.result.NetResult

/**
 * 付款结果
 *
 * @param successful 最终付款结果 true代表成功 false代表失败
 * @param orderId 订单id
 * @param netResultOnApiFail 当 [successful] = false, 是接口返回导致的失败
 * @param payMethod 支持支付方法
 * @param payResultCode 付款结果状态码
 * @param payResult 付款结果值
 * @param reason 失败原因, 是非接口返回导致的失败
 */
sealed class PayResult(
    // 是否付款成功,最终
    val successful: Boolean,
    // 支付订单id
    val orderId: Int,
    // 接口错误原因
    val netResultOnApiFail: NetResult<*>?,
    // 支付方式
    val payMethod: String,

    // 支付方法返回的结果
    val payResultCode: Int?,
    // 支付方法返回的值
    open val payResult: Any?,
    val reason: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes keeps different subclasses unequal even when every field
        // matches.
        if (javaClass != other?.javaClass) return false

        other as PayResult

        if (successful != other.successful) return false
        if (orderId != other.orderId) return false
        if (netResultOnApiFail != other.netResultOnApiFail) return false
        if (payMethod != other.payMethod) return false
        if (payResultCode != other.payResultCode) return false
        // payResult is open, so this reads each side's overriding getter, not the base value.
        if (payResult != other.payResult) return false
        if (reason != other.reason) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields equals compares with multiplier 31; null fields add 0, so equal results
        // hash alike.
        var result = successful.hashCode()
        result = 31 * result + orderId
        result = 31 * result + (netResultOnApiFail?.hashCode() ?: 0)
        result = 31 * result + payMethod.hashCode()
        result = 31 * result + (payResultCode ?: 0)
        result = 31 * result + (payResult?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed name is always PayResult, whatever the subclass.
        return "PayResult(successful=$successful, orderId=$orderId, netResultOnApiFail=$netResultOnApiFail, payMethod='$payMethod', payResultCode=$payResultCode, payResult=$payResult, reason=$reason)"
    }
}
