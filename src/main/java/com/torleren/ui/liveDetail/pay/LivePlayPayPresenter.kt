/*
 * Runs one live-play payment for a chosen channel and reports the outcome to the PayResultContract
 * view. payWithChannel first asks the contract for a progress dialog, then wraps the result in a
 * callback that forwards the PayResult and closes that dialog. The payment itself is handed to a
 * channel-features object, which receives this presenter, the detail id, the pay info and that
 * callback.
 */
package com.torleren.ui.liveDetail.pay

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.video.LivePayInfo
import com.torleren.component_base.R
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.presenter.PayResultContract

class LivePlayPayPresenter(lifecycleOwner: LifecycleOwner, contract: PayResultContract) :
    BasePresenter<PayResultContract>(lifecycleOwner, contract) {

    /**
     * @param channel 支付渠道
     */
    fun payWithChannel(
        activity: FragmentActivity,
        detailId: Int,
        payInfo: LivePayInfo,
        channel: String?
    ) {
        //显示对话框
        val dialog = contract.createDialog(activity.getString(R.string.dialog_paying))
        // Forwards the result before dismissing, so the view reacts while the dialog is still
        // showing.
        val onPayResult: (PayResult) -> Unit = {
            contract.onPayResult(it)
            dialog.dismiss()
        }
        val channelFlavorFeatures = ProductFlavorsProxy.channelFeature
        // The build's own channel handler wins when its name equals the requested channel or the
        // device is a channel device, and only if it implements BuyLivePlay; otherwise "alipay"
        // and "weixin" use the general handlers, and any other channel just dismisses the dialog
        // without reporting a result.
        val isBuyLivePlay = with(channelFlavorFeatures) {
            (name == channel || isChannelDevice) && this is ChannelFlavorFeaturesInterface.BuyLivePlay
        }
        when {
            //外部渠道直接处理
            isBuyLivePlay -> (channelFlavorFeatures as ChannelFlavorFeaturesInterface.BuyLivePlay).onBuyLivePlay(activity, this, detailId, payInfo, onPayResult)
            channel == "alipay" -> {
                AliChannelFlavorFeatures.onBuyLivePlay(activity, this, detailId, payInfo, onPayResult)
            }
            channel == "weixin" -> {
                WeixinChannelFlavorFeatures.onBuyLivePlay(activity, this, detailId, payInfo, onPayResult)
            }
            else -> dialog.dismiss()
        }
    }

    fun onOrderFailed(orderId: Int) {

    }
}
