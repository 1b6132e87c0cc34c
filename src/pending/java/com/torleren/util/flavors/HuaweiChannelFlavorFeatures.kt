/*
 * Supplies the Huawei channel's flavor behaviour: login, logout, the app-store intent and every
 * purchase path. Course and bundle purchases call server pay APIs in an owner-bound coroutine and
 * pass the answer through doPayPretreatment. VIP, subscription, wallet, video and live purchases
 * instead attach a HuaweiPayProxyFragment that carries a product id string and the caller's
 * callback. At startup, init watches activity creation. It adds a resume-purchases fragment to the
 * user centre or main activity for signed-in users, and prepares the launcher helper for other
 * launcher activities.
 */
package com.torleren.util.flavors

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.R
import com.torleren.base.app.AppHost
import com.torleren.bean.PayApiResult
import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.result.NetResult
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.HuaweiPayInfo
import com.torleren.bean.user.User
import com.torleren.bean.userLive.UserWalletReplenish
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.lib_huawei.HuaweiLoginFragment
import com.torleren.lib_huawei.HuaweiLogoutFragment
import com.torleren.util.MainThreadRunner
import com.torleren.util.kotlin.coroutines.FragmentCoroutineScope
import com.torleren.util.kotlin.isAlive
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import vd.ChannelEnvironment
import vd.LauncherChannelHelper

/**
 * Implements each feature interface this channel offers; getFeatureBtnInfo decides which button
 * each one shows.
 */
object HuaweiChannelFlavorFeatures :
    ChannelFlavorFeatures<HuaweiPayInfo>(),
    ChannelFlavorFeaturesInterface.AbortAppUpdate,
    ChannelFlavorFeaturesInterface.Login,
    ChannelFlavorFeaturesInterface.VipPay,
    ChannelFlavorFeaturesInterface.VipWithholding,
    ChannelFlavorFeaturesInterface.WalletPay,
    ChannelFlavorFeaturesInterface.BuyCourse,
    ChannelFlavorFeaturesInterface.BuyCourseBundle,
    ChannelFlavorFeaturesInterface.BuyVideoPlay,
    ChannelFlavorFeaturesInterface.BuyLivePlay,
    ChannelFlavorFeaturesInterface.BuyLivePlayWithoutExchange {

    /**
     * Evaluated once, when the object is first initialised, so later changes to ChannelEnvironment
     * flags are not reflected by isChannelDevice().
     */
    private val isChannelDevice = ChannelEnvironment.isChannel && ChannelEnvironment.isEnabled

    override fun isChannelDevice(): Boolean {
        return isChannelDevice
    }

    override fun init(application: Application) {
        application.registerActivityLifecycleCallbacks(object : BaseActivityLifecycleCallback() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                when {
                    // Branches are tested in order, so an activity matching this case never
                    // reaches the LauncherActivity case below.
                    activity is LauncherActivity.UserCenter || activity is LauncherActivity.MainActivity -> {
                        // Runs only for a signed-in user; the cast assumes these activities are
                        // FragmentActivity and throws ClassCastException otherwise.
                        if (AppHost.session().currentUser() != null) {
                            (activity as FragmentActivity).supportFragmentManager.beginTransaction()
                                .add(HuaweiResumeOwnedPurchasesFragment(), null).commit()
                        }
                    }
                    activity is LauncherActivity -> {
                        // Only isEnabled is checked here, not isChannel, unlike the cached
                        // isChannelDevice value.
                        if (ChannelEnvironment.isEnabled) {
                            LauncherChannelHelper.prepare(activity)
                            LauncherChannelHelper.register(activity)
                        }
                    }
                }
            }
        })
    }


    override fun getName(): String = "huawei"

    override fun getNameForView(): String = "华为"

    /**
     * Only the Login feature class gets the channel login icon and label; every other class,
     * including all payment features, falls to the channel pay button.
     */
    override fun getFeatureBtnInfo(optionTypeClazz: Class<out ChannelFlavorFeaturesInterface.Feature>): ChannelFeatureBtnInfo {
        return when (optionTypeClazz) {
            ChannelFlavorFeaturesInterface.Login::class.java -> ChannelFeatureBtnInfo(
                R.mipmap.ic_login_channel,
                R.string.regLogin_platform_channel
            )
            else -> ChannelFeatureBtnInfo(
                R.mipmap.ic_huaweipay,
                R.string.pay_payType_channelPay
            )
        }
    }

    override fun buildPlayStoreIntent(context: Context, intent: Intent): Boolean {
        // Delegates with the Huawei app market package name; the returned Boolean is whatever
        // takeIntentPackage reports.
        return takeIntentPackage(context, intent, "com.huawei.appmarket")
    }

    override fun onBuyCourse(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        course: Course,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        // The coroutine is bound to owner. A null coupon sends a null code. The API response,
        // tagged with this channel's name, is turned into the PayResult handed to callback.
        FragmentCoroutineScope.create(owner).launch {
            //华为支付分支
            callback(doPayPretreatment(AppHost.coursePayApi().buyCourse(course.id, coupon?.code), name))
        }
    }

    override fun onBuyCourseBundle(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        bundle: CourseBundle,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        FragmentCoroutineScope.create(owner).launch {
            //华为支付分支
            callback(doPayPretreatment(AppHost.bundlePayApi().buyBundle(bundle.id, coupon?.code), name))
        }
    }

    override fun onBuyVideoPlay(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        id: Int,
        info: LivePayInfo,
        callback: (PayResult) -> Unit
    ) {
        // A missing user counts as non-VIP, because null == true is false.
        val vipValid = AppHost.session().currentUser()?.isVipValid() == true
        val productId = if (vipValid) {
            // A VIP user falls back to the regular ticket when no VIP ticket exists. For example,
            // vipTicket null and ticket id 7 gives 7. Live play has no such fallback.
            info.vipTicket?.id ?: info.ticket?.id
        } else {
            info.ticket?.id
        }

        if (productId == null) {
            // Fails immediately with code 0 and a "failed to get price" message, and no pay
            // fragment is added.
            callback(PayApiResult<Nothing>(false, 0, null, name, "价格获取失败"))
            return
        }

        FragmentCoroutineScope.create(owner).launch {
            // commitNowAllowingStateLoss attaches the fragment synchronously, even after state is
            // saved. It is given mode 0, the ticket id and a JSON extra such as {"id": 12}.
            activity.supportFragmentManager.beginTransaction().add(
                HuaweiPayProxyFragment.newInstance(
                    0,
                    productId,
                    JSONObject().put("id", id),
                    callback
                ), null
            ).commitNowAllowingStateLoss()
        }
    }

    override fun onBuyLivePlay(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        id: Int,
        info: LivePayInfo,
        callback: (PayResult) -> Unit
    ) {
        val vipValid = AppHost.session().currentUser()?.isVipValid() == true
        // No fallback here: a VIP user whose info has no vipTicket ends in the price failure
        // below, even if a regular ticket exists.
        val productId = if (vipValid) {
            info.vipTicket
        } else {
            info.ticket
        }?.id

        if (productId == null) {
            callback(PayApiResult(false, 0, null, name, "价格获取失败"))
            return
        }

        FragmentCoroutineScope.create(owner).launch {
            activity.supportFragmentManager.beginTransaction()
                .add(
                    HuaweiPayProxyFragment.newInstance(
                        0,
                        productId,
                        JSONObject().put("id", id),
                        callback
                    ),
                    null
                )
                .commitNowAllowingStateLoss()
        }
    }

    override fun onBuyLivePlayWithoutExchange(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        info: LiveDetailInfo,
        callback: (PayResult) -> Unit
    ) {
        // Always the regular ticket, whatever the VIP state; a null livePay also leads to the
        // price failure.
        val productId = info.livePay?.ticket?.id

        if (productId == null) {
            callback(PayApiResult(false, 0, null, name, "价格获取失败"))
            return
        }

        FragmentCoroutineScope.create(owner).launch {
            activity.supportFragmentManager.beginTransaction()
                .add(
                    HuaweiPayProxyFragment.newInstance(
                        0,
                        productId,
                        JSONObject().put("id", info.id),
                        callback
                    ),
                    null
                )
                .commitNowAllowingStateLoss()
        }
    }

    override fun onVipPayRequest(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        option: VipPaymentMethod,
        coupon: Coupon?,
        callback: (PayResult) -> Unit
    ) {
        FragmentCoroutineScope.create(owner).launch {
            // The product id is "newVip." followed by original_price, or price when that is null.
            // For example, original_price null and price 30 gives "newVip.30". The coupon is not
            // passed on.
            activity.supportFragmentManager.beginTransaction().add(
                HuaweiPayProxyFragment.newInstance(
                    0,
                    "newVip.${option.original_price ?: option.price}",
                    callback = callback
                ), null
            ).commitNowAllowingStateLoss()
        }
    }

    override fun onVipWithholdingRequest(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        option: VipPaymentMethod,
        callback: (PayResult) -> Unit
    ) {
        FragmentCoroutineScope.create(owner).launch {
            // Mode 2 and the "subscription." prefix set this apart from the one-off VIP purchase,
            // which uses mode 0.
            activity.supportFragmentManager.beginTransaction().add(
                HuaweiPayProxyFragment.newInstance(
                    2,
                    "subscription.${option.original_price ?: option.price}",
                    callback = callback
                ), null
            ).commitNowAllowingStateLoss()
        }
    }

    override fun onWalletPay(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        option: UserWalletReplenish,
        callback: (PayResult) -> Unit
    ) {
        FragmentCoroutineScope.create(owner).launch {
            // Wallet top-ups use the "kz." prefix with the replenish option's product_id, for
            // example "kz.6".
            activity.supportFragmentManager.beginTransaction().add(
                HuaweiPayProxyFragment.newInstance(
                    0,
                    "kz.${option.product_id}",
                    callback = callback
                ), null
            ).commitNowAllowingStateLoss()
        }
    }

    override fun onLogin(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        callback: (Call<NetResult<User>>?) -> Unit
    ) {
        // The sign-in listeners are set before the fragment is added, so neither result can be
        // missed.
        val fragment = HuaweiLoginFragment()
        fragment.setOnSignInSuccess { openId: String, displayName: String, photoUrl: String ->
            if (owner.lifecycle.isAlive) {
                // Builds a type-4 login call from the encoded openId, displayName and photoUrl
                // map. The resulting Call is handed to callback rather than run here.
                val call = AppHost.userService().login(
                    activity, owner, 4, AppHost.requestApi().encode(
                        4, mapOf(
                            "openId" to openId,
                            "displayName" to displayName,
                            "photoUrl" to photoUrl
                        )
                    )
                )
                callback(call)
            }
        }
        fragment.setOnSignInError {
            if (owner.lifecycle.isAlive) {
                // A null Call tells the caller that channel sign-in failed.
                callback(null)
            }
        }
        // Unlike the pay paths, this commit is asynchronous, so the fragment attaches on a later
        // main-loop pass.
        activity.supportFragmentManager
            .beginTransaction()
            .add(fragment, null)
            .commitAllowingStateLoss()
    }

    override fun onLogout(context: Context, callback: (Boolean) -> Unit) {
        // Both HMS availability and a FragmentActivity context are required. Otherwise logout is
        // reported as successful at once, without contacting the channel.
        if (ChannelEnvironment.hmsChecker.isAvailable(context) && context is FragmentActivity) {
            // Posted to the main thread, so the fragment transaction runs there even when onLogout
            // is called from elsewhere; the result reaches callback through setOnSignOutResult.
            MainThreadRunner.post {
                HuaweiLogoutFragment().apply {
                    setOnSignOutResult(callback)
                }.let {
                    context.supportFragmentManager.beginTransaction().add(it, null).commitNowAllowingStateLoss()
                }
            }
        } else {
            callback(true)
        }
    }

}
