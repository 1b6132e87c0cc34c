/*
 * Drives the bundle purchase screen by extending CouponViewBinder with the screen's coupon and
 * price views. It supplies the bundle's class_total_amount as the total price and relabels the buy
 * button after each view update. A CheckedPayTypeController over the WeChat, Ali and channel radio
 * buttons tracks the chosen payment type, which selectedChannel exposes. showCourses fills the
 * discount text and inflates one CourseBundlePayBinder row per course in the bundle detail.
 * createPayAction registers a launcher and returns a function that starts payment for this bundle.
 */
package com.torleren.ui.course.bundle

import android.app.Activity
import android.widget.RadioButton
import androidx.activity.result.ActivityResultCaller
import com.torleren.bean.course.CourseBundle
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCourseBundlePayBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.view.asyncinflater.ViewInflater
import payment.coupon.CheckedPayTypeController
import payment.coupon.CouponViewBinder

/**
 * 课程组合购买相关Helper
 */
internal class CourseBundlePayHelper(
    private val activity: Activity,
    private val binding: ActivityCourseBundlePayBinding,
    val bundle: CourseBundle
) : CouponViewBinder(
    binding.couponLayout,
    binding.tvCouponPrice,
    binding.tvCouponRecommend,
    binding.tvPrice
) {

    /**
     * 支付选择 [CheckedPayTypeController]
     */
    private val paySelector =
        CheckedPayTypeController<RadioButton>(
            true,
            ChannelFlavorFeaturesInterface.BuyCourseBundle::class.java,
            binding.tvPayType,
            binding.rbWeChatPay,
            binding.rbAliPay,
            binding.rbChannelPay
        )

    override fun updateView() {
        super.updateView()
        binding.tvGotoBuy.apply {
            // The label uses the go-to-pay string when the wallet is enough and the cannot-pay
            // string otherwise.
            text = context.getString(
                if (isWalletEnough) R.string.courseBundlePay_gotoPay
                else R.string.pay_virtualPoint_cantMask
            )
        }
    }

    override val totalPrice: Float get() = bundle.class_total_amount

    /**
     * 返回当前已选择支付方式
     */
    val selectedChannel: String? get() = paySelector.selectPayType

    /**初始化课程购买按钮与预览*/
    fun showCourses() {
        binding.tvDiscounting.text = activity.getString(R.string.courseBundlePay_discounting, bundle.discount)
        // A null detail passes null rather than an empty list to inflateAsync.
        ViewInflater.inflateAsync(binding.contentLayout, bundle.detail?.toList(), CourseBundlePayBinder())
    }

    /**创建购买触发器*/
    fun createPayAction(
        activityResultCaller: ActivityResultCaller
    ): () -> Unit = registerLauncher(activityResultCaller).run {
        // registerLauncher runs once, when createPayAction is called; each call of the returned
        // lambda launches with the pair of the bundle id and "course_list".
        return@run {
            launch(bundle.id to "course_list")
        }
    }
}
