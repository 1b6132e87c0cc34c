/*
 * Binds coupon and price state to a coupon row and a price label, and adds the user's wallet for
 * virtual-currency pricing and balance checks. updateView runs through scheduleUpdate, and
 * setUserWallet refreshes the same way.
 */
package payment.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.CallSuper
import com.torleren.bean.userLive.UserWallet
import com.torleren.component_base.R
import com.torleren.viewModel.formatPrice

/**
 * 折扣View收集器
 */
abstract class CouponViewBinder(
    private val couponLayout: ViewGroup,
    private val couponPrice: TextView,
    private val couponRecommend: View,
    private val price: TextView
) : CouponSelector() {

    var userWallet: UserWallet? = null
        private set

    /** True while the row is hidden for a zero total, so only that hide is undone. */
    private var hiddenForZeroTotal = false

    @CallSuper
    override fun updateView() {
        // A zero total hides the row, shows only the price and skips all coupon binding.
        if (totalPrice == 0f) {
            couponLayout.visibility = View.GONE
            hiddenForZeroTotal = true
            price.text = formatPrice(totalPrice, useVirtualCurrency = userWallet != null)
            return
        }

        if (hiddenForZeroTotal) {
            hiddenForZeroTotal = false
            couponLayout.visibility = View.VISIBLE
        }
        // Enabled only when a usable-coupon set exists and is not empty.
        couponLayout.isEnabled =
            usableCoupon?.run { !isEmpty() } == true
        bindCouponText(
            couponPrice,
            usableCoupon?.coupon,
            coupon?.productAttribute,
            offPrice,
            R.string.pay_coupon
        )
        couponRecommend.visibility = if (coupon?.recommend == 1) View.VISIBLE else View.GONE
        price.text = formatPrice(payableAmount, useVirtualCurrency = userWallet != null)
    }

    /**
     * True when there is no wallet, or when the points are missing or unreadable and count as
     * Float.MAX_VALUE; otherwise the points are compared with payableAmount, so "50" against 80
     * gives false.
     */
    val isWalletEnough: Boolean
        get() = userWallet?.run { (android_point?.toFloatOrNull() ?: Float.MAX_VALUE) >= payableAmount } != false

    fun setUserWallet(value: UserWallet?) {
        userWallet = value
        scheduleUpdate()
    }
}
