/*
 * Binds the course purchase dialog's layout to the coupon and pay-type logic inherited from
 * CouponViewBinder. The base class gets the coupon views and the total-amount view. This subclass
 * supplies the pre-settled total and refreshes the title and pay button. The pay-type controller
 * is built during construction, and whenever a pay type is checked it clears the current coupon if
 * there is none or it is not allowed for that pay type.
 */
package com.torleren.ui.course.buy

import android.view.View
import android.widget.RadioButton
import com.torleren.bean.course.Course
import com.torleren.bean.course.PretreatmentCourse
import com.torleren.component_course.R
import com.torleren.component_course.databinding.DialogBuyCourseBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import payment.coupon.CheckedPayTypeController
import payment.coupon.CouponViewBinder

/**
 * 购买课程对话框中支付方式与优惠券的视图绑定
 */
class BuyCourseDialogDelegate(
    val viewBinding: DialogBuyCourseBinding,
    val course: Course,
    val pretreatmentCourse: PretreatmentCourse
) : CouponViewBinder(
    viewBinding.couponLayout,
    viewBinding.couponPrice,
    viewBinding.couponRecommend,
    viewBinding.totalAmount
) {

    /**
     * The base class's price comes from the pre-settlement data, not from the course's own price
     * fields.
     */
    override val totalPrice: Float get() {
        return pretreatmentCourse.total_amount
    }

    override fun updateView() {
        super.updateView()
        viewBinding.title.text = course.title
        viewBinding.payButton.apply {
            // When isWalletEnough is true the button reads as go-to-pay; otherwise it shows the
            // cannot-pay text.
            text = context.getString(if (isWalletEnough) R.string.pay_gotoPay else R.string.pay_virtualPoint_cantMask)
        }
    }

    val payTypeGroup = CheckedPayTypeController<RadioButton>(
        true,
        ChannelFlavorFeaturesInterface.BuyCourse::class.java,
        viewBinding.payTypeText,
        viewBinding.weChatPayButton,
        viewBinding.aliPayButton,
        viewBinding.channelPayButton
    ).apply {
        // When the controller reports exclusive, the divider above the pay types is hidden.
        viewBinding.divider2.visibility = if (exclusive) View.GONE else View.VISIBLE
        setOnCheckedListener {
            val coupon = coupon
            //可用于购买的支付方式将优惠券滤掉
            if (coupon == null || !coupon.isAllowedPayType(selectPayType)) {
                // This is qualified with the outer class so the call reaches the delegate even
                // inside the controller's apply scope; a null coupon also passes through here.
                this@BuyCourseDialogDelegate.setCoupon(null)
            }
        }
    }


}
