/*
 * Describes one parcelable coupon and computes how much it takes off a goods price; the price type
 * in productAttribute picks the formula.
 */
package com.torleren.bean.redEnvelope

import android.os.Parcelable
import com.torleren.bean.ticket.ProductAttribute
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RedEnvelope(
    //优惠券码
    val code: String = "",
    //创建时间
    val ctime: String? = null,
    //过期时间
    val expire: String = "",
    //优惠券信息
    val msg: String = "",
    //优惠券名称
    val name: String = "",
    //优惠券落地页
    val page: String = "",
    //实际优惠的价格/折扣等
    val price: Float = 0f,
    //优惠券属性
    val productAttribute: ProductAttribute = ProductAttribute(),
    //使用时间
    val usetime: String? = null,
    //是否可以叠加使用
    val is_coupon_use: Int = 1
) : Parcelable {

    /** 是否可用 **/
    @IgnoredOnParcel
    var available: Boolean = false

    /** 实际优惠 **/
    fun getRealOffPrice(goodsPrice: Float): Float? = when (productAttribute?.price_type) {
        // Full-reduction and fixed-amount coupons take off their own price, whatever the goods
        // cost.
        TYPE_MAN_JIAN, TYPE_DING_E -> {
            price
        }
        TYPE_DA_ZHE -> {
            // Discount rate in tenths: goods 100, price 8 gives 100 - 80 = 20 off.
            goodsPrice - price * goodsPrice / 10
        }
        // Exchange coupons take off the whole goods price; unknown types take off nothing.
        TYPE_DUI_HUAN -> {
            goodsPrice
        }
        else -> 0f
    }

    companion object {
        /** 1:满减 **/
        const val TYPE_MAN_JIAN = 1

        /** 2:折扣 **/
        const val TYPE_DA_ZHE = 2

        /** 3:定额 **/
        const val TYPE_DING_E = 3

        /** 4:兑换 **/
        const val TYPE_DUI_HUAN = 4
    }
}
