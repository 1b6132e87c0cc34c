/*
 * Describes what one distribution channel adds to the app: a name sent to the backend, a name
 * shown in the UI, whether this device can use the channel, and a set of optional capabilities.
 * Each capability is a Feature sub-interface with one request method, and a channel offers a
 * capability by implementing that sub-interface. getFeatureBtnInfo is asked per Feature class for
 * that feature's button. Every purchase request takes the activity and a LifecycleOwner and
 * reports through a PayResult callback instead of a return value.
 */
package com.torleren.util.flavors

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.PayResult
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseBundle
import com.torleren.bean.result.NetResult
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Coupon
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.user.User
import com.torleren.bean.userLive.UserWalletReplenish
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.bean.vip.VipPaymentMethod
import retrofit2.Call

/**
 * 渠道差异功能：渠道名、展示名、是否本渠道设备，以及渠道支持的功能（[Feature] 的子接口）
 */
interface ChannelFlavorFeaturesInterface {

    /** 渠道名，提交给后端的支付/登录方式名 */
    val name: String

    /** 界面上展示的渠道名 */
    val nameForView: String

    /** 当前设备是否能使用本渠道的功能 */
    val isChannelDevice: Boolean

    /** 功能 [featureClass] 对应的按钮信息，null 时使用默认按钮 */
    fun getFeatureBtnInfo(featureClass: Class<out Feature>): ChannelFeatureBtnInfo? = null

    /** 代扣签约页面返回的结果 */
    fun onWithholdingActivityResult(channel: Int, requestCode: Int, intent: Intent?) {}

    /** 渠道功能的标记接口 */
    interface Feature

    /**
     * Pays for a VIP plan by the chosen method, with an optional coupon.
     */
    interface VipPay : Feature {
        fun onVipPayRequest(
            activity: FragmentActivity, owner: LifecycleOwner,
            method: VipPaymentMethod, coupon: Coupon?,
            callback: (PayResult) -> Unit
        )
    }

    /**
     * Signs up for recurring deduction with the chosen method; unlike VipPay it takes no coupon.
     */
    interface VipWithholding : Feature {
        fun onVipWithholdingRequest(
            activity: FragmentActivity, owner: LifecycleOwner,
            option: VipPaymentMethod,
            callback: (PayResult) -> Unit
        )
    }

    interface BuyCourse : Feature {
        fun onBuyCourse(
            activity: FragmentActivity, owner: LifecycleOwner,
            course: Course, coupon: Coupon?,
            callback: (PayResult) -> Unit
        )
    }

    interface BuyCourseBundle : Feature {
        fun onBuyCourseBundle(
            activity: FragmentActivity, owner: LifecycleOwner,
            bundle: CourseBundle, coupon: Coupon?,
            callback: (PayResult) -> Unit
        )
    }

    /**
     * Takes an id and its LivePayInfo, the same inputs as BuyLivePlay.
     */
    interface BuyVideoPlay : Feature {
        fun onBuyVideoPlay(
            activity: FragmentActivity, owner: LifecycleOwner,
            id: Int, info: LivePayInfo,
            callback: (PayResult) -> Unit
        )
    }

    interface BuyLivePlay : Feature {
        fun onBuyLivePlay(
            activity: FragmentActivity, owner: LifecycleOwner,
            id: Int, info: LivePayInfo,
            callback: (PayResult) -> Unit
        )
    }

    /**
     * Unlike BuyLivePlay, it takes the whole LiveDetailInfo instead of an id and a LivePayInfo.
     */
    interface BuyLivePlayWithoutExchange : Feature {
        fun onBuyLivePlayWithoutExchange(
            activity: FragmentActivity, owner: LifecycleOwner,
            info: LiveDetailInfo,
            callback: (PayResult) -> Unit
        )
    }

    interface BuyLiveTicket : Feature {
        fun onBuyLiveTicket(
            activity: FragmentActivity, owner: LifecycleOwner,
            section: GotoSiteDetailSection, ticket: Ticket, number: Int, coupon: Coupon?,
            callback: (PayResult) -> Unit
        )
    }

    interface JsIdParamPay : Feature {
        fun onJsIdParamPayRequest(
            activity: FragmentActivity, owner: LifecycleOwner,
            id: String, other: String,
            callback: (PayResult) -> Unit
        )
    }

    interface WalletPay : Feature {
        fun onWalletPay(
            activity: FragmentActivity, owner: LifecycleOwner,
            option: UserWalletReplenish,
            callback: (PayResult) -> Unit
        )
    }

    /**
     * onLogin returns no user. It passes requestCallback a Call<NetResult<User>>, so running the
     * request is left to whoever receives that call.
     */
    interface Login : Feature {
        fun onLogin(
            activity: FragmentActivity, owner: LifecycleOwner,
            requestCallback: (Call<NetResult<User>>) -> Unit
        )

        /** 退出渠道账号，默认直接成功 */
        fun onLogout(context: Context, callback: (Boolean) -> Unit) {
            // Default for channels without their own account logout: it reports success at once,
            // synchronously.
            callback(true)
        }
    }

    /** 应用更新交给渠道的应用市场 */
    interface AbortAppUpdate : Feature {
        /** 让 [intent] 由渠道应用市场打开，能打开时返回 true */
        fun buildPlayStoreIntent(context: Context, intent: Intent): Boolean
    }
}
