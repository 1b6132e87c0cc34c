/*
 * Registered under the route path that CouponResultContract looks up. It builds the
 * coupon-choosing Intent by passing each argument unchanged to CouponChooseActivity.createIntent,
 * including the nullable usable coupon list and selected coupon.
 */
package com.torleren.component_list

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.CouponNavigation
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.ui.coupon.CouponChooseActivity

@Route(path = "/payDiscount/iProvider")
class PayDiscountIntentProviderImpl : IProvider, CouponNavigation {
    override fun createCouponIntent(
        context: Context,
        id: Int,
        type: String,
        price: Float,
        usableCoupon: UsableCoupon?,
        coupon: Coupon?
    ): Intent {
        return CouponChooseActivity.createIntent(
            context,
            id,
            type,
            price,
            usableCoupon,
            coupon
        )
    }

    /**
     * The provider keeps no state, so there is nothing to initialise when the router creates it.
     */
    override fun init(context: Context?) {
    }
}
