/*
 * Coupons in a list diff count as the same item when their code values match; null on both sides
 * also matches.
 */
package com.torleren.util.diffCallback

import com.sydara.contentlistfragment.library.BaseDiffCallback
import com.torleren.bean.ticket.Coupon

/**
 * 优惠券列表 DiffUtil.Callback
 */
class CouponDiffCallback(oldList: List<Coupon>, newList: List<Coupon>) : BaseDiffCallback<Coupon>(oldList, newList) {
    override fun areItemsTheSame(oldItem: Coupon?, newItem: Coupon?): Boolean = oldItem?.code == newItem?.code
}
