/*
 * Extends the base user manager with third-party login and logout cleanup. loginWithThirdParty
 * ties a login call to a lifecycle so it is cancelled at ON_DESTROY. It then wraps the call so
 * that a successful response stores the user through updateUser, a must-bind-mobile status opens
 * the bind page, and other failed bodies show a toast. logout runs the base logout and removes
 * Umeng authorizations on the main thread, then lets a channel login feature complete the
 * callback.
 */
package com.torleren.module

import android.app.Activity
import android.content.Context
import android.os.Looper
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.template.IProvider
import com.torleren.base.app.AppConstants
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.component_base.R
import com.torleren.retrofitUtil.CallbackCall
import com.torleren.retrofitUtil.RequestFinishCall
import com.torleren.util.AppTaskExecutor
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.alibaba.android.arouter.launcher.ARouter
import retrofit2.Call
import retrofit2.Response
import app.share.ShareTarget
import app.share.UmengAuthHelper

/**
 * 用户
 */
@Route(path = "/iProvider/userManager")
class UserManager : BaseUserManagerKt(), IProvider {
    private lateinit var uMengOauth: UmengAuthHelper

    fun loginWithOpenId(
        activity: Activity, lifecycleOwner: LifecycleOwner, thirdLoginPlatformId: Int, openId: String, token: String
    ): Call<NetResult<User>> = this.loginWithThirdParty(
        activity, lifecycleOwner, thirdLoginPlatformId,
        AppServiceLocator.userAccountApi.thirdPartyLogin(thirdLoginPlatformId, openId, token)
    )

    override fun init(context: Context) {
        super.init(context)
        // init must run before logout, because uMengOauth is lateinit.
        uMengOauth = AppServiceLocator.umengAuthHelper
    }

    override fun logout(context: Context, callback: (Boolean) -> Unit) {
        super.logout(context, callback)
        if (context is Activity) {
            val deleteOauth = Runnable {
                // QQ and Sina authorizations are removed only for packages outside the lite list;
                // WeChat is removed in every case.
                if (context.packageName !in AppConstants.LITE_PACKAGE_NAMES) {
                    uMengOauth.deleteOauth(context, ShareTarget.QQ, null)
                    uMengOauth.deleteOauth(context, ShareTarget.SINA, null)
                }
                uMengOauth.deleteOauth(context, ShareTarget.WEIXIN, null)
            }
            // 需要在主线程执行
            if (Looper.myLooper() != Looper.getMainLooper()) {
                AppTaskExecutor.post(deleteOauth)
            } else {
                deleteOauth.run()
            }
        }
        // When the channel provides a Login feature, that feature decides when callback fires and
        // with what result; otherwise callback gets true at once.
        when (val channelFeature = ProductFlavorsProxy.channelFeature) {
            is ChannelFlavorFeaturesInterface.Login -> {
                channelFeature.onLogout(context, callback)
            }

            else -> {
                callback(true)
            }
        }
    }

    /**
     * 切换账号：退出当前账号，退出后回调[callback]（调用方再带着手机号打开登录页）。
     */
    fun switchAccount(activity: Activity, callback: () -> Unit) {
        // The Boolean result of logout is ignored, so callback runs whatever that result is.
        logout(activity) { callback() }
    }

    /**
     * 第三方登录
     *
     * @param activity 用于跳转页面和显示提示。
     * @param lifecycleOwner 需要依托一个生命周期取消本次请求。
     * @param call 登陆接口。
     * @param thirdLoginPlatformId 第三方id。
     */
    fun loginWithThirdParty(
        activity: Activity,
        lifecycleOwner: LifecycleOwner,
        thirdLoginPlatformId: Int,
        call: Call<NetResult<User>>,
    ): Call<NetResult<User>> {
        val event = Lifecycle.Event.ON_DESTROY
        val lifecycle = lifecycleOwner.lifecycle
        // 生命周期到达指定事件时取消请求
        val observer = object : GenericLifecycleObserver {
            override fun onStateChanged(source: LifecycleOwner, currentEvent: Lifecycle.Event) {
                if (currentEvent == event) {
                    // The observer removes itself before cancelling, so it acts only once.
                    lifecycle.removeObserver(this)
                    call.cancel()
                }
            }
        }
        lifecycle.addObserver(observer)
        // This lambda detaches the observer, so once it has run the lifecycle no longer reaches
        // the call.
        val finishCall = RequestFinishCall(call) {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
        return CallbackCall(finishCall) { response: Response<NetResult<User>> ->
            val body = response.body()
            // Non-successful responses or empty bodies fall through with no toast and no
            // navigation.
            if (response.isSuccessful && body != null) {
                val user = body.content
                if (body.requestSuccess() && user != null) {
                    updateUser(user)
                } else if (body.status == NetResult.MAST_BIND_MOBILE) {
                    ToastUtil.cancel()
                    ARouter.getInstance().build("/user/bindMobileToLogin")
                        .withString("uid", body.message).withInt("type", thirdLoginPlatformId)
                        .navigation(activity, RESULT_CODE)
                } else {
                    ToastUtil.show(activity, R.string.regLogin_fail)
                }
            }
        }
    }
}
