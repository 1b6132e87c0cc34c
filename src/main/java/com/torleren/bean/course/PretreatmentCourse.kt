/*
 * Parcelable course summary holding its id, price, title and usable coupons; @Parcelize generates
 * the parcel code from these constructor properties.
 */
package com.torleren.bean.course

import android.os.Parcelable
import com.torleren.bean.ticket.Coupon

import kotlinx.parcelize.Parcelize

@Parcelize
data class PretreatmentCourse(
        //课程id.
        val course_id: Int = 0,
        //价格
        val total_amount: Float = 0f,
        //标题
        val title: String? = null,
        //可用的优惠券
        val coupon: List<Coupon>? = null,
) : Parcelable
