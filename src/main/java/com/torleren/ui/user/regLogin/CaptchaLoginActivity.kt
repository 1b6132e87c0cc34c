/*
 * Lets the user sign in with an SMS code for the phone passed in as the "phone" extra by
 * BaseLoginActivity. When the code entry is complete, the presenter starts the login. It reports
 * back through the AccountLoginView callbacks, which show or close this screen's own progress
 * dialog. On success the screen finishes with RESULT_OK. The base screen started it with
 * LOGIN_REQUEST_CODE, so it then closes too.
 */
package com.torleren.ui.user.regLogin

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.ui.user.presenter.AccountLoginView
import com.torleren.ui.user.presenter.CaptchaLoginPresenter
import com.torleren.ui.user.presenter.LoginActionRunner
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.ArgumentProperty

@Route(path = "/user/login/captcha", extras = 1)
class CaptchaLoginActivity : CaptchaActivity<CaptchaLoginPresenter>(), AccountLoginView {

    /**
     * 手机号
     */
    override val phone: String by ArgumentProperty("phone")

    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).also {
            it.setMessage(getString(R.string.regLogin_doLogin))
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = CaptchaLoginPresenter(this, this)
        binding.codeInput.setOnPinEnteredListener {
            // The phone comes from the launch extra and the code from the field as typed, so an
            // empty extra would be submitted as is.
            presenter.loginWithCaptcha(phone, binding.codeInput.text.toString())
        }
    }

    override fun showLoading() {
        progressDialog.show()
    }

    override fun onLoginError(msg: String?) {
        // The field is cleared so a new code can be entered, which fires the listener again.
        binding.codeInput.text = null
        progressDialog.dismiss()
        if (!TextUtils.isEmpty(msg)) ToastUtil.show(this@CaptchaLoginActivity, msg)
    }

    override fun onLoginSuccess(user: User) {
        LoginActionRunner.runAction(this) {
            ToastUtil.show(this, R.string.regLogin_success)
            progressDialog.cancel()
            // No data is attached, so BaseLoginActivity receives RESULT_OK with a null intent and
            // passes that on to its own caller.
            setResult(RESULT_OK)
            finish()
        }
    }
}
