/*
 * Shows one growth reward coupon from the launching intent. onCreate reads the parcelled coupon,
 * bindCoupon fills the price, conditions, type and expiry views, and the use button passes the
 * coupon's name and page to CouponRouter. The close icon ends the activity. Build the intent with
 * createIntent so the extra is stored under KEY_COUPON.
 */
package com.torleren.ui.main.growth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.ImageView
import android.widget.TextView

import com.blue.view.CommonShapeTextView
import com.torleren.R
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.growth.GrowthCoupon
import com.torleren.bean.ticket.Coupon

import com.torleren.router.CouponRouter
import com.torleren.ui.ticket.coupon.CouponFormatter

class GrowthCouponActivity : StatisticsActivity() {

    companion object {
        const val KEY_COUPON = "coupon"

        fun createIntent(context: Context, coupon: GrowthCoupon): Intent {
            return Intent(context, GrowthCouponActivity::class.java)
                .apply { putExtra(KEY_COUPON, coupon) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val coupon = intent.getParcelableExtra<GrowthCoupon>(KEY_COUPON)
        if (coupon == null) {
            finish()
            return
        }

        setContentView(R.layout.activity_growth_coupon)
        // The inner coupon may be null. bindCoupon passes it through unchanged, so the tips and
        // type text become null and CouponFormatter receives null.
        bindCoupon(coupon.coupon)
        findViewById<TextView>(R.id.tv_title).text = Html.fromHtml(coupon.title)
        findViewById<TextView>(R.id.tv_gotoUse).setOnClickListener {
            coupon.coupon.let {
                // With a null coupon, both the name and the page reach the router as null, and the
                // third argument is the same fixed string on every tap.
                CouponRouter.open(this@GrowthCouponActivity, it?.name, "", it?.page)
            }
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }
    }

    private fun bindCoupon(coupon: Coupon?) {
        findViewById<TextView>(R.id.tv_price).text = CouponFormatter.price(coupon)
        findViewById<TextView>(R.id.tv_proviso).text = coupon?.tips
        findViewById<CommonShapeTextView>(R.id.tv_couponType).text = coupon?.message
        findViewById<TextView>(R.id.tv_coupon_expire).text = CouponFormatter.expire(coupon)
    }
}
