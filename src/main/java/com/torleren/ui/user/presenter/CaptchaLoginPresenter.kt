/*
 * Runs phone-and-captcha login. sendCaptcha returns the unwrapped captcha request on the main
 * thread for the caller to subscribe to. loginWithCaptcha subscribes by itself and reports the
 * outcome to the view. Success goes to onLoginSuccess, while a failed result or a thrown error
 * goes to onLoginError. Successes and most failures also record a ClickLogin_fromAccountLogin
 * analytics event.
 */
package com.torleren.ui.user.presenter

import android.annotation.SuppressLint
import androidx.annotation.CheckResult
import androidx.lifecycle.LifecycleOwner
import adapter.ApiException
import analytics.Analytics
import com.torleren.base.app.AppServiceLocator
import com.torleren.retrofitUtil.NetResultRxUtil
import io.reactivex.android.schedulers.AndroidSchedulers

class CaptchaLoginPresenter constructor(owner: LifecycleOwner, contract: AccountLoginView) : CaptchaPresenter<AccountLoginView>(owner, contract) {

    @CheckResult
    override fun sendCaptcha(phone: String) =
            captchaRepository.sendPhoneCode(phone)
                    .compose(NetResultRxUtil.netResultTransformer())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * 验证码登录
     */
    @SuppressLint("CheckResult")
    fun loginWithCaptcha(phone: String, code: String) {
        // The result is unwrapped first, so a result object can still report failure through
        // requestSuccess.
        AppServiceLocator.userManager.loginByMobile(phone, code)
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result.requestSuccess()) {
                        contract.onLoginSuccess(result.content)
                        // A success is logged with an empty status, so it can be told apart from
                        // failures, which carry text.
                        Analytics.onEvent("ClickLogin_fromAccountLogin", mapOf("status" to ""))
                    } else {
                        contract.onLoginError(result.message)
                        // The status field joins code and message, so status 2 with message "bad
                        // code" logs "2 bad code".
                        Analytics.onEvent("ClickLogin_fromAccountLogin", mapOf("status" to "${result.status} ${result.message}"))
                    }
                }, { throwable ->
                    contract.onLoginError(throwable.message)
                    // Errors that are not ApiException, such as network failures, still reach the
                    // view but record no analytics event.
                    if (throwable is ApiException) {
                        Analytics.onEvent("ClickLogin_fromAccountLogin", mapOf("status" to "${throwable.code} ${throwable.message}"))
                    }
                })
    }

}
