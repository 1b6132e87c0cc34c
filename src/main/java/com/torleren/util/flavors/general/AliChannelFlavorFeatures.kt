/*
 * Handles each paid purchase through Alipay. Each purchase handler launches a coroutine on the
 * owner's coroutineScope, asks a backend API to create an Alipay order, and passes that call to
 * the inherited doPayPretreatment along with the activity, owner and callback. onNeedPay takes an
 * order string that has already been built, runs AccountBindContract.pay on the IO dispatcher and
 * returns the PayResult through the callback. The singleton keeps no mutable state between calls,
 * so purchases can be started in any order.
 */
package com.torleren.util.flavors.general

import alipay.AccountBindContract
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.util.flavors.ChannelFlavorFeatures
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 渠道定制功能, 支付宝支付.
 */
object AliChannelFlavorFeatures :
    ChannelFlavorFeatures<String>(),
    ChannelFlavorFeaturesInterface.VipPay,
    ChannelFlavorFeaturesInterface.BuyCourse,
    ChannelFlavorFeaturesInterface.BuyCourseBundle,
    ChannelFlavorFeaturesInterface.BuyVideoPlay,
    ChannelFlavorFeaturesInterface.BuyLivePlay,
    ChannelFlavorFeaturesInterface.BuyLivePlayWithoutExchange,
    ChannelFlavorFeaturesInterface.BuyLiveTicket,
    ChannelFlavorFeaturesInterface.JsIdParamPay
{

    override val name: String = "alipay"

    override val nameForView: String = "支付宝"

    override val isChannelDevice: Boolean = true


    // No application-level setup is done for this channel, so nothing here must run before the
    // payment handlers are used.
    override fun init(application: Application) {
    }

    override fun onVipPayRequest(
        activity: FragmentActivity, owner: LifecycleOwner,
        method: VipPaymentMethod,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        // The payment method id is sent as a string. Without a coupon, the code argument is null
        // rather than empty.
        owner.coroutineScope.launch {
            doPayPretreatment(
                call = AppServiceLocator.vipGatewayPayApi.createAlipayPurchase(method.id.toString(), coupon?.code),
                activity = activity,
                owner = owner,
                callback = callback
            )
        }
    }

    /**
     * 使用Alipay购买视频.
     */
    override fun onBuyVideoPlay(
        activity: FragmentActivity, owner: LifecycleOwner,
        id: Int, info: LivePayInfo,
        callback: (PayResult) -> Unit
    ) {
        owner.coroutineScope.launch {
            // A signed-out user counts as non-VIP, because a null current user makes the chain
            // fall through to false.
            val isVIP = AppServiceLocator.userHolder.getCurrentUser()?.isVipValid() ?: false
            // For example, a VIP user whose info has a vipTicket sends vipTicket.id. A VIP user
            // without one falls back to ticket.id. A non-VIP user always sends ticket.id. The id
            // is null when no ticket applies.
            doPayPretreatment(
                call = AppServiceLocator.videoApi
                    .createAlipayOrder(id, if (isVIP) info.vipTicket?.id ?: info.ticket?.id else info.ticket?.id),
                activity = activity,
                owner = owner,
                callback = callback
            )
        }
    }

    override fun onNeedPay(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        orderStr: String,
        callback: (PayResult) -> Unit
    ) {
        owner.coroutineScope.launch {
            // The pay call runs on the IO dispatcher so the launching thread is not held while it
            // finishes. The callback then runs back on the scope's dispatcher with the resulting
            // PayResult.
            val payResult = withContext(Dispatchers.IO) { AccountBindContract.pay(activity, orderStr) }
            callback(payResult)
        }
    }

    /**
     * 使用Alipay购买直播
     */
    override fun onBuyLivePlay(
        activity: FragmentActivity, owner: LifecycleOwner,
        id: Int, info: LivePayInfo,
        callback: (PayResult) -> Unit
    ) {
        owner.coroutineScope.launch {
            //vip免费 / 付费是否存在分开的购票
            val isVIP = AppServiceLocator.userHolder.getCurrentUser()?.isVipValid() ?: false

            // Unlike the video path, there is no fallback here. A VIP user whose info has no
            // vipTicket sends a null ticket id, even when a regular ticket exists.
            doPayPretreatment(
                call = AppServiceLocator.liveApi
                    .createAlipayOrder(id, if (isVIP) info.vipTicket?.id else info.ticket?.id),
                activity = activity,
                owner = owner,
                callback = callback
            )
        }
    }

    /**
     * 使用Alipay不用兑换码购买直播.
     */
    override fun onBuyLivePlayWithoutExchange(
        activity: FragmentActivity, owner: LifecycleOwner,
        info: LiveDetailInfo,
        callback: (PayResult) -> Unit
    ) {
        owner.coroutineScope.launch {
            // There is no VIP check on this path; the ticket always comes from livePay. If livePay
            // or its ticket is missing, a null ticket id is sent.
            doPayPretreatment(
                call = AppServiceLocator.liveApi.createAlipayOrder(info.id, info.livePay?.ticket?.id),
                activity = activity, owner = owner, callback = callback
            )
        }
    }

    /**
     * 使用Alipay购买课程.
     */
    override fun onBuyCourse(
        activity: FragmentActivity, owner: LifecycleOwner,
        course: Course,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        owner.coroutineScope.launch {
            // The course id and optional coupon code go to the course pretreatment endpoint, not
            // to an order endpoint.
            doPayPretreatment(
                call = AppServiceLocator.courseApi.createAlipayPretreatment(course.id, coupon?.code),
                activity = activity,
                owner = owner,
                callback = callback
            )
        }
    }

    override fun onBuyCourseBundle(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        bundle: CourseBundle,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        owner.coroutineScope.launch {
            // Bundles are ordered through the course order API, keyed by the bundle id and the
            // optional coupon code.
            doPayPretreatment(
                call = AppServiceLocator.courseOrderApi.createAlipayOrder(bundle.id, coupon?.code),
                activity = activity,
                owner = owner,
                callback = callback
            )
        }
    }

    /**
     * 使用Alipay购票.
     */
    override fun onBuyLiveTicket(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        section: GotoSiteDetailSection,
        ticket: Ticket,
        number: Int,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        owner.coroutineScope.launch {
            // The ticket id is converted to a string. The quantity and the section id are passed
            // unchanged, so seat section and count travel with the same order.
            doPayPretreatment(
                call = AppServiceLocator.ticketOrderApi
                    .createAlipayOrder(ticket.id.toString(), number, coupon?.code, section.id),
                activity = activity,
                owner = owner,
                callback = callback
            )
        }
    }

    override fun onJsIdParamPayRequest(
        activity: FragmentActivity, owner: LifecycleOwner,
        id: String, other: String,
        callback: (PayResult) -> Unit
    ) {
        owner.coroutineScope.launch {
            // Unlike the other handlers, no callback is passed to doPayPretreatment. Instead,
            // whatever value it returns after suspending is given to callback through run.
            doPayPretreatment(
                call = AppServiceLocator.mainApi.createAlipayOrder(id, other),
                activity = activity, owner = owner).run(callback)
        }
    }
}
