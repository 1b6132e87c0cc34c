/*
 * Adds two int flags to the price fields; 1 turns each on.
 */
package com.torleren.bean

/** 列表项的价格信息：[limit_free] 1 限免，[mfree] 1 会员免费 */
interface PaymentCellInterface : PriceInterface {
    val mfree: Int
    val limit_free: Int
}
