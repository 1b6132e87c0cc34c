package com.torleren.ui.user.presenter

import adapter.ApiException
import androidx.annotation.CheckResult
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.ToastUtil

class BindMobileToLoginPresenter constructor(owner: LifecycleOwner, contract: BindMobileView) : CaptchaPresenter<BindMobileView>(owner, contract) {

    @CheckResult
    override fun sendCaptcha(phone: String) =
            captchaRepository.requestCaptcha(phone)
                    .l(NetResultRxUtil.netResultTransformer())
                    .H0(hh.a_2.c())

    /**
     * 第三方登录绑定手机号码
     */
    fun bindMobile(platform: Int, uid: String, phone: String, code: String) =
            AppServiceLocator.getUserManager().bindMobileLogin(platform, uid, phone, code).c1(hh.a_2.c()).R(errorConsumer())

    private fun onBindError(it: Throwable) {
        if (it is ApiException && it.errorCode() == 10014) {
            contract.onBindConflict()
            ToastUtil.cancel()
        }
    }

    fun errorConsumer(): mh.g_2<Throwable> = mh.g_2(::onBindError)

}
