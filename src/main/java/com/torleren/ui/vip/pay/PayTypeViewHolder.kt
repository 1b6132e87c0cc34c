/*
 * Binds one VIP payment method into the pay-type selection dialog: it fills in the plan name, and
 * its CouponViewBinder base shows the price and coupon views. A PayTypeController is built over
 * the WeChat, Alipay and channel buttons. setUp shows the price and starts loading the usable
 * coupons. createPayAction registers a result launcher with the caller and returns a callback that
 * starts payment for this plan's id under the "member" kind.
 */
package com.torleren.ui.vip.pay

import android.view.View
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.component_list.databinding.DialogSelectPayTypeBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.ImmortalLifecycleOwner
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.lifecycleScope
import kotlinx.coroutines.launch
import payment.coupon.CouponViewBinder
import payment.coupon.PayTypeController

internal class PayTypeViewHolder(viewBinding: DialogSelectPayTypeBinding, private val payType: VipPaymentMethod) :
    CouponViewBinder(
        viewBinding.flCoupon,
        viewBinding.tvCouponPrice,
        viewBinding.tvCouponRecommend,
        viewBinding.tvPrice
    ) {

    /**
     * Coupon lookups and the price display read the plan's price as a Float, so a price of 30
     * becomes 30.0f.
     */
    override val totalPrice: Float
        get() = payType.price.toFloat()

    val payTypeViews = PayTypeController(
        true,
        ChannelFlavorFeaturesInterface.VipPay::class.java,
        null,
        wechatView = viewBinding.tvWeChat,
        aliPayView = viewBinding.tvAliPay,
        channelView = viewBinding.tvChannelPay
    )

    init {
        viewBinding.tvVipType.text = payType.name
        // The channel button is shown and given its start drawable only when the controller
        // reports exclusive channel pay; in that case a further feature check can also hide the
        // coupon frame.
        if (payTypeViews.exclusive) {
            viewBinding.tvChannelPay.visibility = View.VISIBLE
            ProductFlavorsProxy.channelFeature.getFeatureBtnInfo(ChannelFlavorFeaturesInterface.VipPay::class.java)
                ?.applyDrawableStart(viewBinding.tvChannelPay)
            if (ProductFlavorsProxy.isEnabledFeature(-2147483644)) {
                viewBinding.flCoupon.visibility = View.GONE
            }
        }
    }

    /** Shows the price, then asks the server which of the user's coupons fit this plan. */
    fun setUp() {
        scheduleUpdate()
        // This runs in ImmortalLifecycleOwner's scope rather than in a scope tied to the dialog.
        ImmortalLifecycleOwner.lifecycleScope.launch {
            setUsableCoupon(AppServiceLocator.userRecordApi.getUsableCoupons(payType.id, "member", totalPrice).awaitLocalContent())
        }
    }

    /**
     * Each call registers one launcher. The returned lambda reuses it, so every invocation
     * launches with this plan's id and "member".
     */
    fun createPayAction(caller: ActivityResultCaller): () -> Unit {
        val payLaunch: ActivityResultLauncher<Pair<Int, String>> = registerLauncher(caller)
        return { payLaunch.launch(Pair(payType.id, "member")) }
    }

}
