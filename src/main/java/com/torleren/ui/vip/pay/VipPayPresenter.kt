/*
 * Sends VIP payment requests either to the active channel's own handler or to the Alipay or WeChat
 * handlers, picked by payType and the channel's capabilities. Each request opens a "paying" dialog
 * first. The shared callback closes that dialog and passes the PayResult to the contract. If no
 * route matches, the dialog is closed at once and no result is reported. Activity results must be
 * passed through handleActivityResult so that a channel supporting withholding can finish its
 * flow.
 */
package com.torleren.ui.vip.pay

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.component_list.R
import com.torleren.util.LogDispatcher
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.presenter.PayResultContract

/**
 * vip订单Presenter。
 * @param lifecycleOwner lifecycle。
 * @param contract 交互接口。
 */
internal class VipPayPresenter(lifecycleOwner: LifecycleOwner, contract: PayResultContract) :
    BasePresenter<PayResultContract>(lifecycleOwner, contract) {

    /**
     * Results are forwarded only when the active channel supports withholding; otherwise they are
     * ignored.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val channelFeature = ProductFlavorsProxy.channelFeature
        if (channelFeature is ChannelFlavorFeaturesInterface.VipWithholding) {
            channelFeature.onWithholdingActivityResult(requestCode, resultCode, data)
        }

    }

    /**
     * Vip支付。
     * @param payType 支付类型，可空。如果是设备渠道可以为空。
     */
    fun pay(activity: FragmentActivity, paymentMethod: VipPaymentMethod, couponInfo: Coupon?, payType: String?) {
        // Only is_subscription == 1 takes the withholding path; any other value, including 0,
        // starts a one-time order.
        if (paymentMethod.is_subscription == 1) {
            withholdSubscription(activity, paymentMethod, payType)
        } else {
            payOrder(activity, paymentMethod, couponInfo, payType)
        }
    }

    /**
     * Vip支付。
     * @param payType 支付类型，可空。如果是设备渠道可以为空。
     */
    private fun payOrder(activity: FragmentActivity, vipPaymentMethod: VipPaymentMethod, couponInfo: Coupon?, payType: String?) {
        // The dialog is created before dispatch and must be dismissed on every path: by the
        // callback in the handled branches, or directly in the else branch.
        val di = contract.createDialog(activity.getString(R.string.dialog_paying))
        // 统一回调
        val payResultCallback: (PayResult) -> Unit = {
            LogDispatcher.info("Pay callback", "${it.reason}")
            contract.onPayResult(it)
            di.dismiss()
        }

        val channelFeatures = ProductFlavorsProxy.channelFeature
        // Branch order matters. The active channel wins if its name equals payType or it is a
        // device channel, and it also implements VipPay. For example, a device channel with VipPay
        // and a null payType goes to the channel. A non-matching channel with "weixin" goes to
        // WeixinChannelFlavorFeatures. A null payType on a non-device channel falls through to
        // else.
        when {
            (channelFeatures.name == payType || channelFeatures.isChannelDevice) && channelFeatures is ChannelFlavorFeaturesInterface.VipPay -> {
                channelFeatures.onVipPayRequest(activity, this, vipPaymentMethod, couponInfo, payResultCallback)
            }
            payType == "alipay" -> {
                AliChannelFlavorFeatures.onVipPayRequest(activity, this, vipPaymentMethod, couponInfo, payResultCallback)
            }
            payType == "weixin" -> {
                WeixinChannelFlavorFeatures.onVipPayRequest(activity, this, vipPaymentMethod, couponInfo, payResultCallback)
            }
            else -> di.dismiss()
        }
    }

    /**
     * 直接进行代扣。
     */
    private fun withholdSubscription(activity: FragmentActivity, vipPaymentMethod: VipPaymentMethod, payType: String?) {
        // Unlike payOrder, this callback does not log the result.
        val di = contract.createDialog(activity.getString(R.string.dialog_paying))
        // 统一回调
        val payResultCallback: (PayResult) -> Unit = {
            contract.onPayResult(it)
            di.dismiss()
        }

        val channelFeatures = ProductFlavorsProxy.channelFeature
        // Withholding has no Alipay or WeChat fallback. Only a matching channel that implements
        // VipWithholding handles it, and anything else just closes the dialog.
        when {
            (channelFeatures.name == payType || channelFeatures.isChannelDevice) && channelFeatures is ChannelFlavorFeaturesInterface.VipWithholding -> {
                channelFeatures.onVipWithholdingRequest(activity, this, vipPaymentMethod, payResultCallback)
            }
            else -> di.dismiss()
        }
    }

}
