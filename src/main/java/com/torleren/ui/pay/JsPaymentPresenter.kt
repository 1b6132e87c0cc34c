/*
 * Chooses which channel implementation runs a JS-started payment, and forwards activity results to
 * the current channel. startPay first shows the paying dialog through the contract, then passes a
 * callback that reports the result before dismissing that dialog.
 */
package com.torleren.ui.pay

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.component_base.R
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures

/**
 * JS 支付的 Presenter
 *
 * @className com.torleren.ui.pay.JsPaymentPresenter
 */
class JsPaymentPresenter(lifecycleOwner: LifecycleOwner, contract: PayContract) : BasePresenter<PayContract>(lifecycleOwner, contract) {

    /**
     * Only a channel feature implementing VipWithholding receives the result; otherwise it is
     * dropped.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        ProductFlavorsProxy.channelFeature.let {
            if(it is ChannelFlavorFeaturesInterface.VipWithholding) {
                it.onWithholdingActivityResult(requestCode, resultCode, data)
            }
        }
    }

    fun startPay(activity: FragmentActivity, id: String, detail: String, payType: String?) {
        val dialog = contract.createPayingDialog(activity.getString(R.string.dialog_paying))
        val callback: (PayResult) -> Unit = {
            contract.onPayResult(it)
            dialog.dismiss()
        }

        val flavors = ProductFlavorsProxy.channelFeature
        when {
            // The current channel handles the payment itself when its name equals the chosen type
            // or it is a channel device, but only if it supports JsIdParamPay; otherwise control
            // falls through to the generic handlers below.
            flavors.name == payType || flavors.isChannelDevice -> {
                if(flavors is ChannelFlavorFeaturesInterface.JsIdParamPay) {
                    flavors.onJsIdParamPayRequest(activity, this, id, detail, callback)
                    return
                }
            }
        }

        // An unknown or null pay type only closes the dialog; no result is reported, so the page
        // stays open.
        when (payType) {
            "alipay" -> AliChannelFlavorFeatures.onJsIdParamPayRequest(activity, this@JsPaymentPresenter, id, detail, callback)
            "weixin" -> WeixinChannelFlavorFeatures.onJsIdParamPayRequest(activity, this@JsPaymentPresenter, id, detail, callback)
            else -> dialog.dismiss()
        }
    }

}
