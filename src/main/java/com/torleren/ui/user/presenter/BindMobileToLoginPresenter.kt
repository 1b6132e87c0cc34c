/*
 * Binds a phone number to a third-party login. sendCaptcha and bindMobile return streams that
 * deliver on the main thread, and the caller must subscribe to them. sendCaptcha unwraps the
 * captcha request's network result first. bindMobile registers the user with the platform, uid,
 * phone and code. Errors from bindMobile go through errorConsumer, which tells the view about a
 * bind conflict.
 */
package com.torleren.ui.user.presenter

import adapter.ApiException
import androidx.annotation.CheckResult
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.ToastUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class BindMobileToLoginPresenter constructor(owner: LifecycleOwner, contract: BindMobileView) : CaptchaPresenter<BindMobileView>(owner, contract) {

    @CheckResult
    override fun sendCaptcha(phone: String) =
            captchaRepository.sendPhoneCode(phone)
                    .compose(NetResultRxUtil.netResultTransformer())
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * 第三方登录绑定手机号码
     */
    fun bindMobile(platform: Int, uid: String, phone: String, code: String) =
            AppServiceLocator.userManager.registerUser(platform, uid, phone, code).observeOn(AndroidSchedulers.mainThread()).doOnError(errorConsumer())

    private fun onBindError(it: Throwable) {
        // Only an ApiException with code 10014 counts as a conflict, and no error is swallowed,
        // because doOnError still passes every error on to the subscriber.
        if (it is ApiException && it.code == 10014) {
            contract.onBindConflict()
            ToastUtil.cancel()
        }
    }

    fun errorConsumer(): Consumer<Throwable> = Consumer(::onBindError)

}
