/*
 * Second step of password recovery: the user enters the captcha for the phone number received as
 * an argument, and it is checked against the code id the presenter holds. On success this screen
 * opens the modify screen with the phone, code id and code. When that screen answers RESULT_OK,
 * this activity passes the same result and data up to its own caller and finishes.
 */
package com.torleren.ui.user.regLogin

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.ui.user.presenter.CaptchaPresenter
import com.torleren.util.kotlin.ArgumentProperty
import io.reactivex.android.schedulers.AndroidSchedulers
import mvp.AwakenContract

/**
 * 忘记密码：向 ForgotPasswordActivity 传来的手机号发送验证码，验证通过后进入设置新密码。
 * Written from its caller (the "phone" string, RESULT_OK answers ForgotPasswordActivity.REQUEST_CAPTCHA).
 */
@Route(path = "/user/forgotPassword/captcha")
class ForgotPasswordCaptchaActivity : CaptchaActivity<CaptchaPresenter<AwakenContract>>(), AwakenContract {

    companion object {
        /**
         * Request code for the modify screen; onActivityResult forwards only results that carry
         * it.
         */
        const val REQUEST_MODIFY = 1
    }

    override val phone: String by ArgumentProperty("phone")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base sends the code through User/checkCode, whose code_id the presenter keeps.
        presenter = CaptchaPresenter(this, this)
        binding.codeInput.setOnPinEnteredListener { checkCaptcha(it.toString()) }
    }

    @SuppressLint("CheckResult")
    private fun checkCaptcha(code: String) {
        // Without a code id from the presenter no check is possible, so a PIN entered before one
        // exists is silently ignored.
        val codeId = presenter.captchaToken ?: return
        presenter.captchaRepository.checkCaptcha(codeId, code)
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The same codeId and code that were just accepted are forwarded, so the
                    // modify step submits exactly the pair the server verified.
                    ARouter.getInstance()
                            .build("/user/forgotPassword/modify")
                            .withString("phone", phone)
                            .withString("code_id", codeId)
                            .withString("code", code)
                            .navigation(this, REQUEST_MODIFY)
                }, {
                    // 验证失败，清空输入重新填写
                    binding.codeInput.text = null
                })
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_MODIFY && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
