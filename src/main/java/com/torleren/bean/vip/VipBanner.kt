/*
 * Holds one VIP banner entry. The price and totalAmount strings drive the two checks: a price of
 * "30" counts as discounting, while a totalAmount that is null, blank or "0" counts as free.
 */
package com.torleren.bean.vip

import com.google.gson.annotations.SerializedName

data class VipBanner(
    var id: Int = 0,
    var cover: String?,
    var mprice: String?,
    var page: String?,
    var price: String?,
    var title: String?,
    var duration: String?,
    var talker: String?,
    @SerializedName("total_amount")
    var totalAmount: String?,
    var times: String?,
) {

    /**
     * 当前banner是否正在打折
     *
     */
    fun isDiscounting(): Boolean = !price.isNullOrBlank() && "0" != price

    /**
     * 当前项目是否已经免费了
     *
     */
    fun isFree(): Boolean = totalAmount.isNullOrBlank() || "0" == totalAmount
}
