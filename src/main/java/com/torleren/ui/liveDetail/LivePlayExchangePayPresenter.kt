/*
 * Starts the purchase of a live event through the payment channel that fits the pay type, and
 * reports the result to a PayResultContract. buyLivePlay first asks the contract for a progress
 * dialog. It then wraps the contract's onPayResult in a callback that also dismisses that dialog,
 * and hands this callback to the chosen channel's onBuyLivePlayWithoutExchange.
 */
package com.torleren.ui.liveDetail

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.presenter.PayResultContract

/**
 * 直播购买Presenter,负责调起对应通道的购买接口。
 *
 */
class LivePlayExchangePayPresenter(lifecycleOwner: LifecycleOwner, contract: PayResultContract) : BasePresenter<PayResultContract>(lifecycleOwner, contract) {

    fun buyLivePlay(activity: FragmentActivity, detailInfo: LiveDetailInfo, payType: String?) {
        val dialog = contract.createDialog(activity.getString(R.string.dialog_paying))
        // onPayResult runs before the progress dialog is dismissed.
        val paidCallback: (PayResult) -> Unit = {
            // 回调参数为PayResult,在具体的Fragment界面响应支付结果
            contract.onPayResult(it)
            dialog.dismiss()
        }
        val channelFeature = ProductFlavorsProxy.channelFeature
        // The flavor's own channel is used when payType matches its name, or when the device is a
        // channel device, but only if that channel supports BuyLivePlayWithoutExchange. On a
        // channel device, even payType "weixin" goes to the channel feature if it supports it.
        if ((channelFeature.name == payType || channelFeature.isChannelDevice) && channelFeature is ChannelFlavorFeaturesInterface.BuyLivePlayWithoutExchange) {
            (channelFeature as ChannelFlavorFeaturesInterface.BuyLivePlayWithoutExchange).onBuyLivePlayWithoutExchange(activity, this, detailInfo, paidCallback)
        } else if (payType == "alipay") {
            AliChannelFlavorFeatures.onBuyLivePlayWithoutExchange(activity, this, detailInfo, paidCallback)
        } else if (payType == "weixin") {
            WeixinChannelFlavorFeatures.onBuyLivePlayWithoutExchange(activity, this, detailInfo, paidCallback)
        } else {
            // For a null or unknown payType the dialog just closes, and onPayResult is never
            // called.
            dialog.dismiss()
        }
    }

    fun onOrderIdReceived(orderId: Int){

    }

}
