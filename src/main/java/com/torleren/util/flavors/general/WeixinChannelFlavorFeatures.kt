/*
 * Connects the app's purchase flows to Weixin payment. Each purchase method launches a coroutine
 * in the owner's scope and asks a backend API to create a Weixin order. It then passes that order
 * response, along with the activity, owner and callback, to the inherited doPayPretreatment.
 * onNeedPay starts the actual payment by adding a headless WxPayBridgeFragment that carries the
 * callback. init should run first, because it sets the SDK key and decides whether the device
 * counts as a Weixin device.
 */
package com.torleren.util.flavors.general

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
import com.torleren.bean.ticket.WeixinPayInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.lib_pay.WeixinPayUtil
import com.torleren.ui.pay.WxPayBridgeFragment
import com.torleren.util.flavors.ChannelFlavorFeatures
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A singleton whose payment info type is WeixinPayInfo; it implements every purchase interface
 * listed here with the same create-order-then-pretreat pattern.
 */
object WeixinChannelFlavorFeatures : ChannelFlavorFeatures<WeixinPayInfo>(), ChannelFlavorFeaturesInterface.VipPay,
    ChannelFlavorFeaturesInterface.BuyCourse, ChannelFlavorFeaturesInterface.BuyCourseBundle,
    ChannelFlavorFeaturesInterface.BuyVideoPlay, ChannelFlavorFeaturesInterface.BuyLivePlay,
    ChannelFlavorFeaturesInterface.BuyLivePlayWithoutExchange, ChannelFlavorFeaturesInterface.BuyLiveTicket,
    ChannelFlavorFeaturesInterface.JsIdParamPay {

    override val name: String = "weixin"
    override val nameForView: String = "微信"
    /**
     * Starts as true, so the channel counts as available until init replaces it with the result of
     * the device check.
     */
    override var isChannelDevice: Boolean = true

    override fun init(application: Application) {
        // The key comes from the product flavor's SDK key set and is set before the device check
        // runs.
        WeixinPayUtil.setSdkKey(ProductFlavorsProxy.appSdkKeySet.weixin.getKey())

        isChannelDevice = WeixinPayUtil.checkDevice(application)
    }

    override fun onBuyCourse(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        course: Course,
        coupon: Coupon?,
        callback: (PayResult) -> Unit,
    ) {
        // When no coupon is given, coupon?.code sends null to the order API.
        owner.coroutineScope.launch {
            doPayPretreatment(
                AppServiceLocator.courseApi.createWeixinPretreatment(
                    course.id,
                    coupon?.code
                ), activity, owner, callback
            )
        }
    }

    override fun onBuyCourseBundle(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        bundle: CourseBundle,
        coupon: Coupon?,
        callback: (PayResult) -> Unit,
    ) {
        owner.coroutineScope.launch {
            // Only the bundle id and optional coupon code are sent; the API's response goes
            // straight into pretreatment.
            doPayPretreatment(AppServiceLocator.courseOrderApi.createWeixinOrder(bundle.id, coupon?.code), activity, owner, callback)
        }
    }

    override fun onBuyLivePlay(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        id: Int,
        info: LivePayInfo,
        callback: (PayResult) -> Unit,
    ) {
        owner.coroutineScope.launch {
            // 下单
            val vip = AppServiceLocator.userHolder.getCurrentUser()?.isVipValid() == true
            // A user with valid VIP sends vipTicket's id and never falls back to the regular
            // ticket, so with vip true and vipTicket null the order is created with a null ticket
            // id.
            doPayPretreatment(AppServiceLocator.liveApi.createWeixinOrder(id, if (vip) info.vipTicket?.id else info.ticket?.id), activity, owner, callback)
        }
    }

    /**
     * 不支持兑换的直播间的购票
     */
    override fun onBuyLivePlayWithoutExchange(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        info: LiveDetailInfo,
        callback: (PayResult) -> Unit,
    ) {
        owner.coroutineScope.launch {
            // There is no VIP branch here; if livePay or its ticket is missing, a null ticket id
            // is sent along with info.id.
            doPayPretreatment(
                AppServiceLocator.liveApi.createWeixinOrder(
                    info.id,
                    info.livePay?.ticket?.id
                ), activity, owner, callback
            )
        }
    }

    override fun onBuyLiveTicket(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        section: GotoSiteDetailSection,
        ticket: Ticket,
        number: Int,
        coupon: Coupon?,
        callback: (PayResult) -> Unit,
    ) {
        owner.coroutineScope.launch {
            // 下单
            doPayPretreatment(
                AppServiceLocator.ticketOrderApi
                    .createWeixinOrder(ticket.id.toString(), number, coupon?.code, section.id), activity,
                owner, callback
            )
        }
    }

    /**
     * 购买视频
     */
    override fun onBuyVideoPlay(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        id: Int,
        info: LivePayInfo,
        callback: (PayResult) -> Unit,
    ) {
        owner.coroutineScope.launch {
            // 下单
            val vip = AppServiceLocator.userHolder.getCurrentUser()?.isVipValid() == true
            // For a VIP user, vipTicket's id is used and falls back to ticket's id when vipTicket
            // is null. Any other user always sends ticket's id.
            doPayPretreatment(AppServiceLocator.videoApi.createWeixinOrder(id, if (vip) {
                info.vipTicket?.id ?: info.ticket?.id
            }else info.ticket?.id), activity, owner, callback)
        }
    }

    /**
     * id+其它同时参与参数支付.
     */
    override fun onJsIdParamPayRequest(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        id: String,
        other: String,
        callback: (PayResult) -> Unit,
    ) {
        owner.coroutineScope.launch {
            // Unlike the other flows, this uses the doPayPretreatment overload that returns a
            // PayResult, and it invokes callback with that result once the call finishes.
            callback(
                this@WeixinChannelFlavorFeatures.doPayPretreatment(
                    AppServiceLocator.mainApi
                        .createWeixinOrder(id, other), activity, owner
                )
            )
        }
    }

    override fun onVipPayRequest(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        method: VipPaymentMethod,
        coupon: Coupon?,
        callback: (PayResult) -> Unit,
    ) {
        owner.coroutineScope.launch {
            // The payment method id is converted to a string before the purchase is created.
            doPayPretreatment( // Vip下单
                AppServiceLocator.vipGatewayPayApi
                    .createWeixinPurchase(method.id.toString(), coupon?.code), activity, owner, callback
            )
        }
    }

    /**
     * 执行拉起支付.
     * @param info 下单得到的支付支付参数
     */
    override fun onNeedPay(activity: FragmentActivity, owner: LifecycleOwner, info: WeixinPayInfo, callback: (PayResult) -> Unit) {
        // The callback is assigned as a property rather than packed into the fragment's arguments.
        // The fragment is added without a container, so it only bridges the payment and shows no
        // UI.
        WxPayBridgeFragment.newInstance(info).let { fragment ->
            fragment.callback = callback
            // commitAllowingStateLoss lets the transaction commit even after the activity's state
            // has been saved, where commit would throw.
            activity.supportFragmentManager
                .beginTransaction()
                .add(fragment, "WxPayBridge")
                .commitAllowingStateLoss()
        }
    }
}
