package com.torleren.ui.user.presenter

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

/**
 * Third-party sign-in run from the account-bind screen: the server call made with the platform's
 * open id while signed in binds that platform to the current account.
 */
class AccountBindThirdLoginPresenter(lifecycleOwner: LifecycleOwner, view: ThirdLoginView) :
    BaseThirdLoginPresenter(lifecycleOwner, view) {

    fun loginWechat(activity: Activity) = loginWithWechat(activity)

    fun loginQq(activity: Activity) = loginWithQq(activity)

    fun loginWeibo(activity: Activity) = loginWithWeibo(activity)

    /** Huawei sign-in is the channel's own login. */
    fun loginHuawei(activity: FragmentActivity) = loginWithChannel(activity)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        handleActivityResult(requestCode, resultCode, data)
}
