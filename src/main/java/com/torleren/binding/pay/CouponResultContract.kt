/*
 * Connects the coupon-choosing screen to the Activity Result API. createIntent looks up the
 * CouponNavigation provider by route path and has it build the launch Intent from the input id and
 * type, plus the selector's current total price and both coupons. parseResult turns the returned
 * Intent into a DiscountChooseResult.
 */
package com.torleren.binding.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.torleren.base.app.CouponNavigation
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import com.alibaba.android.arouter.launcher.ARouter
import payment.coupon.CouponSelector
import payment.coupon.DiscountChooseResult

class CouponResultContract(val binding: CouponSelector) :
    ActivityResultContract<Pair<Int, String>, DiscountChooseResult<Coupon, UsableCoupon>>() {
    override fun createIntent(context: Context, input: Pair<Int, String>): Intent {
        return (ARouter.getInstance().build("/payDiscount/iProvider")
            .navigation() as CouponNavigation)
            .createCouponIntent(
                context,
                input.first,
                input.second,
                binding.totalPrice,
                binding.usableCoupon,
                binding.coupon
            )
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): DiscountChooseResult<Coupon, UsableCoupon> {
        // This is read before the result code is checked, so the usable coupon list comes back
        // even on cancel. It is null only when no Intent returned.
        val usableCoupon = intent?.getParcelableExtra<UsableCoupon>("usableCoupon")
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            val coupon = intent.getParcelableExtra<Coupon>("detail")
            // The flag is true only for an OK result that carried a detail coupon.
            DiscountChooseResult(coupon != null, coupon, usableCoupon)
        } else {
            DiscountChooseResult(false, null, usableCoupon)
        }
    }
}
