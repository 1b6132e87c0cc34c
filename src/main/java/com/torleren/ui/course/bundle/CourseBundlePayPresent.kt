/*
 * Starts a bundle purchase by showing a progress dialog through the contract, choosing a payment
 * handler from the channel string, and giving that handler a callback. The callback reports the
 * PayResult to the contract and then dismisses the dialog.
 */
package com.torleren.ui.course.bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.ticket.Coupon
import com.torleren.component_list.R
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.presenter.PayResultContract

/**
 * 课程包购买回调
 */
class CourseBundlePayPresent(owner: LifecycleOwner, contract: PayResultContract) : BasePresenter<PayResultContract>(owner, contract) {

    /**
     * 发起支付
     */
    fun startPay(activity: FragmentActivity, bundle: CourseBundle, coupon: Coupon?, channel: String?) {
        // The dialog exists before routing; every branch below either passes the callback that
        // dismisses it or dismisses it directly.
        val progressDialog = contract.createDialog(activity.getString(R.string.dialog_paying))
        val result: (PayResult) -> Unit = {
            contract.onPayResult(it)
            progressDialog.dismiss()
        }
        val channelFeature = ProductFlavorsProxy.channelFeature
        // The flavor's own channel feature wins when its name equals the channel or it is a
        // channel device, provided it implements BuyCourseBundle. For example, "weixin" with a
        // differently named, non-device flavor falls through to the Weixin handler.
        if ((channelFeature.name == channel || channelFeature.isChannelDevice) && channelFeature is ChannelFlavorFeaturesInterface.BuyCourseBundle) {
            channelFeature.onBuyCourseBundle(activity, this, bundle, coupon, result)
        } else if (channel == "alipay") {
            AliChannelFlavorFeatures.onBuyCourseBundle(activity, this, bundle, coupon, result)
        } else if (channel == "weixin") {
            WeixinChannelFlavorFeatures.onBuyCourseBundle(activity, this, bundle, coupon, result)
        } else {
            // A null or unrecognised channel only closes the dialog; onPayResult is never called,
            // so no toast appears.
            progressDialog.dismiss()
        }
    }
}
