/*
 * Connects the Xiaomi channel SDK to the app's channel-feature contract: login, app-store
 * redirect, and paying for courses and VIP. Login and payment run through bridge fragments added
 * to the caller's activity. Each fragment gets its callback before the transaction is committed.
 * Purchases first await a server pretreatment call on the lifecycle's coroutine scope, then pass
 * the result to doPayPretreatment, whose completion reaches the caller's callback.
 */
package com.torleren.util.flavors

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.core.channel.XiaoMiSdk
import app.core.data.account.AccountManager
import app.core.net.awaitResult
import app.core.util.InitGuard
import app.core.util.arch.coroutine.lifecycleScope
import app.core.util.event.EventConsumer
import com.torleren.R
import com.torleren.bean.MiLoginInfo
import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.redEnvelope.RedEnvelope
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.MiPayInfo
import com.torleren.bean.user.User
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.ui.login.MiLoginBridgeFragment
import com.torleren.ui.pay.MiPayBridgeFragment
import com.torleren.util.kotlin.isAlive
import kotlinx.coroutines.launch
import retrofit2.Call

object XiaoMiChannelFlavorFeatures: ChannelFlavorFeatures<MiPayInfo>(), ChannelFlavorFeaturesInterface.Login,
    ChannelFlavorFeaturesInterface.AbortAppUpdate, ChannelFlavorFeaturesInterface.VipPay,
    ChannelFlavorFeaturesInterface.BuyCourse {
    /**
     * Evaluated once, when the object is first accessed; isChannelDevice returns this cached value
     * instead of asking the SDK again.
     */
    private val isChannelDevice = XiaoMiSdk.instance.isXiaoMiDevice()
    override val name: String = "xiaomi"
    override fun isChannelDevice(): Boolean {
        return isChannelDevice
    }

    override fun getFeatureBtnInfo(optionTypeClazz: Class<out ChannelFlavorFeaturesInterface.Feature>): ChannelFeatureBtnInfo? {
        // Only the Login feature gets the channel login icon and label; every other feature class,
        // such as VipPay or BuyCourse, falls through to the channel pay button.
        return when (optionTypeClazz) {
            ChannelFlavorFeaturesInterface.Login::class.java -> ChannelFeatureBtnInfo(R.mipmap.ic_login_channel, R.string.regLogin_platform_channel)
            else -> ChannelFeatureBtnInfo(R.mipmap.ic_mipay, R.string.pay_payType_channelPay)
        }
    }

    override fun init(context: Application) {
        // The SDK is initialised only when InitGuard does not ask to skip init for this
        // application.
        if (!InitGuard.shouldSkipInit(context)) {
            XiaoMiSdk.instance.init(context)
        }
    }

    /**
     * Passes the channel market's package name to takeIntentPackage and returns its Boolean
     * unchanged.
     */
    override fun buildPlayStoreIntent(context: Context, intent: Intent): Boolean =
        takeIntentPackage(context, intent, "com.xiaomi.market")

    override fun onBuyCourse(
        context: FragmentActivity,
        lifecycle: LifecycleOwner,
        course: Course,
        coupon: Coupon?,
        redEnvelope: RedEnvelope?,
        callback: (Boolean, orderId: Int) -> Unit
    ) {
        // The coroutine belongs to the caller's lifecycle scope; awaitResult suspends until the
        // pretreatment response arrives, and missing coupon or red envelope codes are sent as
        // null.
        lifecycle.lifecycleScope.launch {
            val call = AccountManager.courseApi().coursePayPretreatment(course.id, coupon?.code, redEnvelope?.code)
            doPayPretreatment(awaitResult(call), context, lifecycle) {
                callback(it.successful, it.orderId)
            }
        }
    }

    override fun onLogin(context: FragmentActivity, lifecycle: LifecycleOwner, requestCallback: (Call<NetResult<User?>>?) -> Unit) {
        loginImpl(context) { success, info ->
            if (!lifecycle.lifecycle.isAlive) return@loginImpl
            if (!success) {
                // A failed SDK login reaches the caller as a null call rather than a failed
                // request.
                requestCallback(null)
                return@loginImpl
            }
            // When info is null, every map value is null. The same literal 5 goes both to login
            // and to the params builder.
            val call = AccountManager.loginApi().login(
                context,
                lifecycle,
                5,
                AccountManager.loginParamsBuilder().build(
                    5, mapOf(
                        "uid" to info?.uid,
                        "sessionId" to info?.sessionId,
                        "nickName" to info?.nickName,
                        "headImg" to info?.headImg
                    )
                )
            )
            requestCallback(call)
        }
    }

    override fun onLogout(context: Context, consumer: EventConsumer<Boolean>) {
        // The super<Login> qualifier selects the default onLogout from the Login interface.
        super<ChannelFlavorFeaturesInterface.Login>.onLogout(context, consumer)
    }

    override fun onVipPayRequest(
        context: FragmentActivity,
        lifecycle: LifecycleOwner,
        payInfo: VipPretreatmentPayType,
        coupon: Coupon?,
        redEnvelope: RedEnvelope?,
        callback: (Boolean, orderId: Int) -> Unit
    ) {

        lifecycle.lifecycleScope.launch {
            // Unlike the course flow, the VIP id is sent as a String.
            val call = AccountManager.vipApi().vipPayPretreatment(payInfo.id.toString(), coupon?.code, redEnvelope?.code)
            doPayPretreatment(awaitResult(call), context, lifecycle) {
                callback(it.successful, it.orderId)
            }
        }

    }

    override fun onNeedPay(context: FragmentActivity, lifecycle: LifecycleOwner, orderStr: MiPayInfo, callback: (PayResult) -> Unit) {
        val uid = AccountManager.userManager().currentUser()?.uid.toString()
        MiPayBridgeFragment.newInstance(uid,orderStr).apply {
            resultCallback = callback
        }.let {
            // commitAllowingStateLoss lets the bridge be added even after the activity has saved
            // its state; resultCallback is already attached at this point.
            context.supportFragmentManager.beginTransaction().add(it, "MiPayBridge").commitAllowingStateLoss()
        }
    }

    /**
     * Shares the bridge-fragment pattern of onNeedPay. requestCallback is assigned before the
     * commit, so the fragment can report its result to it.
     */
    private fun loginImpl(context: FragmentActivity, requestCallback: (isSuccess: Boolean, loginInfo: MiLoginInfo?) -> Unit) {
        MiLoginBridgeFragment.newInstance().apply {
            callback = requestCallback
        }.let {
            context.supportFragmentManager.beginTransaction().add(it, "MiLoginBridge").commitAllowingStateLoss()
        }
    }

}
