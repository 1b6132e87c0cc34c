/*
 * Starts the purchase of a live video playback and picks the purchase flow from the pay type.
 * startPay shows a paying dialog first. It then gives the chosen flow a callback that passes the
 * result to the contract and closes that dialog. If no flow matches, the dialog is closed and no
 * result is delivered.
 */
package com.torleren.ui.pay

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

/**
 * 文件描述：直播视频购买
 */
class VideoPlayPayPresenter(
    lifecycleOwner: LifecycleOwner, contract: PayResultContract
) : BasePresenter<PayResultContract>(lifecycleOwner, contract) {

    fun onPayStatus(orderId: Int) {}

    fun startPay(
        activity: FragmentActivity,
        videoPlayId: Int,
        detail: LivePayInfo,
        payType: String?,
    ) {
        val dialog = contract.createDialog(activity.getString(R.string.dialog_paying))
        // Every branch gets this same callback, so the dialog stays up until the flow reports a
        // result, and it closes right after the contract has that result.
        val callback: (PayResult) -> Unit = {
            contract.onPayResult(it)
            dialog.dismiss()
        }
        val channelFeature = ProductFlavorsProxy.channelFeature
        // Branch order matters. With payType "alipay" on a channel device whose feature implements
        // BuyVideoPlay, the first branch still wins, because isChannelDevice alone meets its left
        // side.
        when {
            // 渠道自带的购买方式优先
            (channelFeature.name == payType || channelFeature.isChannelDevice) &&
                channelFeature is ChannelFlavorFeaturesInterface.BuyVideoPlay -> {
                channelFeature.onBuyVideoPlay(activity, this, videoPlayId, detail, callback)
            }
            payType == "alipay" -> {
                AliChannelFlavorFeatures.onBuyVideoPlay(activity, this, videoPlayId, detail, callback)
            }
            payType == "weixin" -> {
                WeixinChannelFlavorFeatures.onBuyVideoPlay(activity, this, videoPlayId, detail, callback)
            }
            else -> {
                // A null or unknown payType ends here, and onPayResult is not called on this path.
                dialog.dismiss()
            }
        }
    }
}
