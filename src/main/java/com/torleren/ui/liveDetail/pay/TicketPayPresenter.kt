/*
 * Carries out a ticket payment for a PayResultContract, which here is the checkout activity.
 * payTicket shows a progress dialog through the contract, then hands the purchase to the device's
 * channel flavor or to the Alipay or WeChat handler. Each handler gets a callback that forwards
 * the PayResult to the contract and dismisses the dialog. checkOrder fires an order query on the
 * IO scheduler and ignores the result. fetchAfterPay, tied to the owner's lifecycle, shows any
 * post-payment message.
 */
package com.torleren.ui.liveDetail.pay

import android.annotation.SuppressLint
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.PayResult
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.Ticket
import com.torleren.component_base.R
import com.torleren.retrofitUtil.RxUtil
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.AliChannelFlavorFeatures
import com.torleren.util.flavors.general.WeixinChannelFlavorFeatures
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.presenter.PayResultContract
import kotlinx.coroutines.launch
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

/**
 * 门票支付Presenter
 */
class TicketPayPresenter(lifecycleOwner: LifecycleOwner, contract: PayResultContract) : BasePresenter<PayResultContract>(lifecycleOwner, contract) {

    /**
     * 查询订单状态。
     * @param oid 订单ID
     */
    @SuppressLint("CheckResult")
    fun checkOrder(oid: Int) {
        // The emitted value is discarded and errors go to the default error consumer. The
        // subscription is not kept.
        AppServiceLocator.getPayApi().queryOrder(oid)
            .subscribeOn(Schedulers.io())
            .subscribe(Functions.emptyConsumer(), RxUtil.defaultErrorConsumer())
    }

    /**
     * 获取支付后的提示信息。
     */
    fun fetchAfterPay(activity: Activity, owner: LifecycleOwner, liveDetailInfo: GotoSiteDetailSection) {
        owner.lifecycleScope.launch {
            // The aid is converted to an Int for the request. A null response ends the coroutine
            // without showing anything.
            val s = AppServiceLocator.courseApi.getAfterPay(liveDetailInfo.aid.toInt(), 2).awaitLocalContent() ?: return@launch
            // A dialog appears only when the response carries a message.
            if (!s.hasMsg()) {
                return@launch
            }
            //显示附加信息
            AlertDialog.Builder(activity).setMessage(s.msg).setPositiveButton(android.R.string.ok, null).show()
        }
    }

    /**
     * 支付门票。根据选中的支付类型支付
     * @param liveDetailInfo 直播详情
     * @param ticket 门票
     * @param ticketNumber 门票数量
     */
    fun payTicket(activity: FragmentActivity, liveDetailInfo: GotoSiteDetailSection, ticket: Ticket, ticketNumber: Int, coupon: Coupon?, payType: String?) {
        // The dialog exists before the branch below, so each path must dismiss it. The callback
        // does so, and the else branch does so for an unknown type.
        val di = contract.createDialog(activity.getString(R.string.dialog_paying))
        // The result is forwarded to the contract first, and the dialog is dismissed after it.
        val callback = { payResult: PayResult ->
            contract.onPayResult(payResult)
            di.dismiss()
        }

        val channelFlavorFeatures = ProductFlavorsProxy.channelFeature

        // The channel flavor takes over when its name equals payType or the device is a channel
        // device, provided it implements BuyLiveTicket. For example, payType "weixin" on a channel
        // device whose flavor implements BuyLiveTicket still goes to the flavor.
        if ((channelFlavorFeatures.name == payType || channelFlavorFeatures.isChannelDevice) && channelFlavorFeatures is ChannelFlavorFeaturesInterface.BuyLiveTicket) {
            channelFlavorFeatures.onBuyLiveTicket(
                activity,
                this,
                liveDetailInfo,
                ticket,
                ticketNumber,
                coupon,
                callback
            )
        } else {
            // A null or unrecognized payType only dismisses the dialog, and no PayResult is
            // reported.
            when (payType) {
                // 支付宝支付
                "alipay" -> AliChannelFlavorFeatures.onBuyLiveTicket(activity, this, liveDetailInfo, ticket, ticketNumber, coupon, callback)
                // 微信支付
                "weixin" -> WeixinChannelFlavorFeatures.onBuyLiveTicket(activity, this, liveDetailInfo, ticket, ticketNumber, coupon, callback)
                else -> di.dismiss()
            }
        }
    }
}
