package com.torleren.ui.user.presenter

import android.annotation.SuppressLint
import androidx.annotation.CheckResult
import androidx.lifecycle.LifecycleOwner
import adapter.ApiException
import analytics.Analytics
import com.torleren.base.app.AppServiceLocator
import com.torleren.retrofitUtil.NetResultRxUtil

class CaptchaLoginPresenter constructor(owner: LifecycleOwner, contract: AccountLoginView) : CaptchaPresenter<AccountLoginView>(owner, contract) {

    @CheckResult
    override fun sendCaptcha(phone: String) =
            captchaRepository.requestCaptcha(phone)
                    .l(NetResultRxUtil.netResultTransformer())
                    .H0(hh.a_2.c())

    /**
     * 验证码登录
     */
    @SuppressLint("CheckResult")
    fun loginWithCaptcha(phone: String, code: String) {
        AppServiceLocator.getUserManager().captchaLogin(phone, code)
                .l(NetResultRxUtil.netResultTransformer())
                .H0(hh.a_2.c())
                .a1({ result ->
                    if (result.requestSuccess()) {
                        contract.onLoginSuccess(result.content)
                        Analytics.onEvent("ClickLogin_fromAccountLogin", mapOf("status" to ""))
                    } else {
                        contract.onLoginError(result.message)
                        Analytics.onEvent("ClickLogin_fromAccountLogin", mapOf("status" to "${result.status} ${result.message}"))
                    }
                }, { throwable ->
                    contract.onLoginError(throwable.message)
                    if (throwable is ApiException) {
                        Analytics.onEvent("ClickLogin_fromAccountLogin", mapOf("status" to "${throwable.errorCode()} ${throwable.message}"))
                    }
                })
    }

}
