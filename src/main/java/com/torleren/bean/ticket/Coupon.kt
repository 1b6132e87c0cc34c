/*
 * Parcelable coupon bean, filled from JSON by Gson names, that works out how much it takes off a
 * goods price from its product attribute's price_type, checks a payment type against its
 * comma-separated pay_type, and maps its status code to unused, used or expired. The choose-mode
 * flag is left out of the parcel, so an unparceled copy starts with it true again.
 */
package com.torleren.bean.ticket

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.torleren.bean.IdGetter

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * 优惠券
 */
@Parcelize
data class Coupon(
    override val id: Int = 0,
    val code: String? = null,
    val name: String? = null,
    val price: Float = 0f,
    val ctime: String? = null,
    val expire: String? = null,
    val page: String? = null,
    @SerializedName("app_name")
    val thirdName: String? = null,
    val status: Int = 0,
    val productType: String? = null,
    val pay_type: String? = null,
    val productAttribute: ProductAttribute? = null,
    val usageStatus: String? = null,
    val msg: String? = null,
    val recommend: Int = 0
) : Parcelable, IdGetter {

    // 是否可以用于选择模式的选择
    @IgnoredOnParcel
    var isEnableForChooseMode: Boolean = true

    /**
     * @param goodsPrice 商品价格
     * @return 使用当前优惠券可减免的金额, 没有优惠券属性时为 null
     */
    fun getRealOffPrice(goodsPrice: Float): Float? {
        // With no attribute there is no rule, so null is returned rather than 0, letting callers
        // tell a missing rule from a zero discount.
        val price_type = productAttribute?.price_type ?: return null
        // For type 2, price counts in tenths: price 8 on goods 100 gives 100 - 8 * 100 / 10 = 20
        // off.
        return when (price_type) {
            //立减优惠券金额
            1, 3 -> price
            //折扣
            2 -> goodsPrice - price * goodsPrice / 10
            //全额减免
            4 -> goodsPrice
            //不减免
            else -> 0f
        }
    }

    /**
     * 当前优惠券是否允许[payType]类型购买.
     *
     * 优惠券的 "pay_type" 字段说明其支持的购买方式:
     *
     * * 如果不包含","符号, 直接使用字符串比较.
     * * 如果包含","符号, 切割为字符串列表, 判断[payType]是否在列表中.
     *
     * 如果 "pay_type" 为空, 意味着不限制, 那么直接允许.
     *
     * 如果 [payType] 为空, 也直接允许.
     *
     * @param payType 支付类型
     *
     * @return [payType]是否能够使用当前优惠券.
     */
    fun isAllowedPayType(payType: String?): Boolean {
        if (payType == null || payType.isBlank()) return true
        if (pay_type.isNullOrBlank()) return true

        // Entries match whole: with pay_type "1,2", payType "2" passes and "12" fails.
        return if (pay_type.contains(",")) {
            val type = pay_type.split(",")
            type.contains(payType)
        } else payType == pay_type
    }

    /**
     * 是否已过期
     */
    fun isExpired(): Boolean = status == EXPIRED

    /**
     * 是否未使用
     */
    fun isUnused(): Boolean = status == UNUSED

    /**
     * 是否已使用
     */
    fun isUsed(): Boolean = status == USED

    /**
     * Any status outside these three codes makes all three status checks false.
     */
    companion object {
        const val UNUSED = 0
        const val USED = 1
        const val EXPIRED = 2
    }
}
