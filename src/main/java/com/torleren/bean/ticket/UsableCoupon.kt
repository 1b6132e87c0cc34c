/*
 * Holds nullable usable and disabled coupon lists, both defaulting to null, as a Parcelable data
 * class with lookup helpers.
 */
package com.torleren.bean.ticket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 可用优惠券。
 */
@Parcelize
data class UsableCoupon(
    val coupon: List<Coupon>? = null,
    val disabled_coupon: List<Coupon>? = null
) : Parcelable {

    /**
     * 获取推荐优惠券
     */
    fun getRecommendCoupon(): Coupon? = coupon?.firstOrNull {
        // Picks the first coupon whose recommend equals 1; returns null when the list is null or
        // none matches.
        it.recommend == 1
    }

    /**
     * 返回 true，表示没有可用优惠券或者不可用优惠券。
     */
    fun isEmpty(): Boolean = coupon.isNullOrEmpty() && disabled_coupon.isNullOrEmpty()

    //<editor-fold desc="constants">
    companion object {
        const val COURSE_BUNDLE = "course_list"
        const val COURSE = "course"
        const val LIVE = "activity"
        const val VIP = "member"
    }
    //</editor-fold>
}
