/*
 * Drives the course purchase flow: it closes an order, shows a post-payment message, and starts
 * payment. payCourse shows a paying dialog from the contract, then routes to the channel flavor
 * feature or to the Alipay or WeChat feature. Every route gets the same callback, which reports
 * the PayResult to the contract and then dismisses the dialog. With no matching route, the dialog
 * is dismissed at once and no result is reported.
 */
package com.torleren.ui.course.buy

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.ticket.Coupon
import com.torleren.component_course.R
import com.torleren.module.EmptyCallback
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.kotlin.coroutines.LifecycleScopeRegistry
import com.torleren.util.presenter.PayResultContract
import kotlinx.coroutines.launch

class BuyCoursePresenter(owner: LifecycleOwner, presenterView: PayResultContract) : BasePresenter<PayResultContract>(owner, presenterView) {

    /**
     * Calls closeOrder for the given id; EmptyCallback discards the response.
     */
    fun requestCourse(id: Int) = AppServiceLocator.courseApi.closeOrder(id).enqueue(EmptyCallback())

    @SuppressLint("CheckResult")
    fun launchAfterPay(activity: Activity, owner: LifecycleOwner, c: Course) {
        LifecycleScopeRegistry.coroutineScope(owner).launch {
            // If awaitLocalContent yields null, the coroutine ends silently and no dialog appears.
            val afterPay = AppServiceLocator.courseApi.getAfterPay(c.id, 1).awaitLocalContent()
                ?: return@launch
            // An alert is shown only when the response has a message; its OK button just closes
            // it.
            if (afterPay.hasMsg()) {
                AlertDialog.Builder(activity)
                    .setMessage(afterPay.msg)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
        }

    }

    fun payCourse(activity: FragmentActivity, c: Course, coupon: Coupon?, payType: String?) {
        val dialog: DialogInterface = contract.createDialog(activity.getString(R.string.dialog_paying))
        // This is the shared completion callback; it reports first, then dismisses.
        val b: (PayResult) -> Unit = {
            contract.onPayResult(it)
            dialog.dismiss()
        }
        val feature = ProductFlavorsProxy.channelFeature
        // The channel feature takes priority when it supports BuyCourse. For example, payType
        // "alipay" on a channel device still goes to the channel feature, not to Alipay.
        if ((feature.name == payType || feature.isChannelDevice) && feature is ChannelFlavorFeaturesInterface.BuyCourse) {
            feature.onBuyCourse(activity = activity, owner = this, course = c, coupon = coupon, callback = b)
            return
        }
        // Pay types are matched as exact strings; null or any other value falls through to the
        // last branch.
        if (payType == "alipay") {
            AliChannelFlavorFeatures.onBuyCourse(activity = activity, owner = this, course = c, coupon = coupon, callback = b)
        } else if (payType == "weixin") {
            WeixinChannelFlavorFeatures.onBuyCourse(activity = activity, owner = this, course = c, coupon = coupon, callback = b)
        } else {
            //无可用支付方式
            dialog.dismiss()
        }

    }

}
