package com.torleren.ui.vip.pay

import android.view.View
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.component_list.databinding.DialogSelectPayTypeBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import payment.coupon.CouponViewBinder
import payment.coupon.PayTypeController

internal class PayTypeViewHolder(viewBinding: DialogSelectPayTypeBinding, private val payType: VipPaymentMethod) :
    CouponViewBinder(
        flCoupon = viewBinding.flCoupon,
        selectedCouponView = viewBinding.tvCouponPrice,
        couponHeightView = viewBinding.tvCouponRecommend,
        tvPrice = viewBinding.tvPrice
    ) {

    override fun getPayableAmount(): Float {
        return payType.price.toFloat()
    }

    val payTypeViews = PayTypeController(
        true,
        ChannelFlavorFeaturesInterface.VipPay::class.java,
        null,
        tvWeChat = viewBinding.tvWeChat,
        tvAliPay = viewBinding.tvAliPay,
        tvChannelPay = viewBinding.tvChannelPay
    )

    init {
        viewBinding.tvVipType.text = payType.name
        if (payTypeViews.isExclusive) {
            viewBinding.tvChannelPay.visibility = View.VISIBLE
            ProductFlavorsProxy.channelFeature.getFeatureBtnInfo(ChannelFlavorFeaturesInterface.VipPay::class.java)
                ?.applyDrawableStart(viewBinding.tvChannelPay)
            if (ProductFlavorsProxy.isEnabledFeature(-2147483644)) {
                viewBinding.flCoupon.visibility = View.GONE
            }
        }
    }

    fun createPayAction(caller: ActivityResultCaller): () -> Unit {
        val payLaunch: ActivityResultLauncher<Pair<Int, String>> = registerLauncher(caller)
        return { payLaunch.launch(Pair(payType.id, "member")) }
    }

}
