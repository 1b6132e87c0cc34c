package com.torleren.base.app

import android.content.Context
import android.content.Intent
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon

interface CouponNavigation {

    /**
     * 创建选择优惠券页面的Intent。
     *
     * @param id 商品 ID
     * @param type 优惠券的 type
     * @param price 商品价格
     * @param usableCoupon 上次已选的优惠券
     * @param coupon 和 [usableCoupon] 对应的优惠券
     */
    fun createCouponIntent(
        context: Context,
        id: Int,
        type: String,
        price: Float,
        usableCoupon: UsableCoupon?,
        coupon: Coupon?
    ): Intent

    /**
     * The caller and the coupon page exchange extras through these literal keys. USABLE_COUPON_KEY
     * and COUPON_KEY carry the paired values, so both must change together.
     */
    companion object {
        /**已选优惠券Extra的Key，携带的值为：[com.torleren.bean.ticket.UsableCoupon]。*/
        const val USABLE_COUPON_KEY = "usableCoupon"

        /**优惠券类型Extra的Key。*/
        const val COUPON_TYPE_KEY = "couponType"

        /**优惠券Extra的Key，携带的值为：[com.torleren.bean.ticket.Coupon]。*/
        const val COUPON_KEY = "coupon"
    }
}
