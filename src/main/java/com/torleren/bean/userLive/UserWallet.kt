package com.torleren.bean.userLive

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 钱包
 *
 * [android_point]签到乐贝
 * [total_amount]可提现金额
 * [virtual_currency_price]金额列表
 *
 */
@Parcelize
data class UserWallet(
    val android_point: String? = null,
    val total_amount: String? = null,
    val virtual_currency_price: IntArray = intArrayOf(),
) : Parcelable {

    /**
     * 是否有提现金额
     */
    fun hasTotalAmount() = total_amount?.toFloatOrNull()?.let { it > 0 } ?: false
}
