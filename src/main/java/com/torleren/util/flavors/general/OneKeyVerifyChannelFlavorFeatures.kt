/*
 * Runs a one-key login channel. When the named flag is not set at init, a background coroutine
 * builds the verify config and OneKeyLoginManager, then records whether the environment supports
 * one-key login. onLogin depends on that setup having finished, because umengVerify is lateinit.
 * It runs the login flow in the owner's coroutine scope and turns the result code into a Call.
 * That Call reaches requestCallback only while the lifecycle is still alive.
 */
package com.torleren.util.flavors.general

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import density.DensityUtils

import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.component_base.R
import com.torleren.lib_umc.OneKeyLoginManager
import com.torleren.lib_umc.UmengVerifyConfig
import com.torleren.retrofitUtil.ImmediateCall
import com.torleren.retrofitUtil.RequestFinishCall
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.util.ActivityUtils
import com.torleren.util.LogDispatcher
import com.torleren.util.flavors.ChannelFlavorFeatures
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.kotlin.coroutines.BackgroundCoroutineScope
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.kotlin.isAlive

import analytics.Analytics

import kotlinx.coroutines.launch

import retrofit2.Call

/**
 * product flavors variation in code.
 * @description 移动一键登录
 */
object OneKeyVerifyChannelFlavorFeatures : ChannelFlavorFeatures<Any>(), ChannelFlavorFeaturesInterface.Login {

    /**
     * These codes are matched against the resultCode returned by oneKeyLogin in onLogin.
     */
    const val CANCEL = 0    // 取消登录
    const val SUCCESS = 1   // 登录成功
    const val DOWN_LEVEL = 2
    const val SWITCH = 3    // 切换到其他登录

    private const val TAG = "KW_VerifyChannelFlavorF"

    /**
     * 渠道是否支持一键登录.
     */
    override var isChannelDevice: Boolean = false


    override val name: String = "oneClickLogin"
    override val nameForView: String = "移动一键登录"

    override fun init(application: Application) {
        // When the flag is set, setup is skipped here and is expected to happen through a later
        // onAgreePolicy call.
        if (!ActivityUtils.isFlagSet(application, "norEvent_PolicyDeclare")) {
            onAgreePolicy(application)
        }
        //隐私政策未同意，不调.
    }

    /**
     * This is assigned only inside the coroutine launched by onAgreePolicy, so using it before
     * that coroutine finishes throws UninitializedPropertyAccessException.
     */
    private lateinit var umengVerify: OneKeyLoginManager

    fun onAgreePolicy(context: Context) {
        BackgroundCoroutineScope.launch {
            val config = UmengVerifyConfig(
                UrlConstants.POLICY_URL,
                "http://www.company.example/fuwutiaokuan.html?disableShare=1",
                ContextCompat.getDrawable(context, R.mipmap.ic_checked)!!.mutate().apply {
                    // mutate() stops these bounds from changing drawables that share the same
                    // resource state; each icon becomes a 15dp square.
                    setBounds(0, 0, DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 15f))
                },
                ContextCompat.getDrawable(context, R.mipmap.ic_uncheck)!!.mutate().apply {
                    setBounds(0, 0, DensityUtils.dp2px(context, 15f), DensityUtils.dp2px(context, 15f))
                }
            )
            umengVerify =
                OneKeyLoginManager(context, ProductFlavorsProxy.appSdkKeySet.umengOneKeyVerify, config)
            // isChannelDevice stays false until this background check completes.
            isChannelDevice = umengVerify.checkEnvironment()
            LogDispatcher.info(TAG, "init: support one key login $isChannelDevice")
        }
    }

    /**
     * Logout needs no channel work here, so it always reports success.
     */
    override fun onLogout(context: Context, callback: (Boolean) -> Unit) {
        callback(true)
    }

    override fun onLogin(
        activity: FragmentActivity,
        owner: LifecycleOwner,
        requestCallback: (Call<NetResult<User>>) -> Unit
    ) {
        owner.coroutineScope.launch {
            val (resultCode, md5, errorMessage) = umengVerify.oneKeyLogin(activity)

            // If the owner is no longer alive, the result is dropped and requestCallback is never
            // called.
            if (owner.lifecycle.isAlive) {
                val call = when (resultCode) {
                    SUCCESS -> {
                        // On success the md5 token is sent as a third-party login request, and
                        // loginWithThirdParty produces the Call from it.
                        AppServiceLocator.userManager.loginWithThirdParty(
                            activity,
                            owner,
                            7,
                            AppServiceLocator.userAccountApi.thirdPartyLogin(
                                7,
                                null,
                                md5
                            )
                        ).let {
                            // Wrapping the call makes quitLoginPage run when the request finishes,
                            // so the one-key page closes only then.
                            RequestFinishCall(it) { umengVerify.quitLoginPage() }
                        }
                    }
                    CANCEL -> {
                        // A cancel makes no network request; the code and md5 are wrapped in an
                        // ImmediateCall so the caller can tell the outcome from resultCode.
                        ImmediateCall(
                            NetResult<User>(
                                resultCode,
                                md5
                            )
                        )
                    }
                    DOWN_LEVEL -> {
                        // DOWN_LEVEL is the only branch that also reports errorMessage to
                        // Analytics before building the same immediate result.
                        Analytics.reportError(Thread.currentThread(), "OneKeyLogin", errorMessage, null)
                        ImmediateCall(
                            NetResult<User>(
                                resultCode,
                                md5
                            )
                        )
                    }
                    else -> {
                        ImmediateCall(
                            NetResult<User>(
                                resultCode,
                                md5
                            )
                        )
                    }
                }
                // requestCallback gets exactly one Call per login attempt, and only when the
                // lifecycle check above passed.
                requestCallback(call)
            }
        }
    }
}
