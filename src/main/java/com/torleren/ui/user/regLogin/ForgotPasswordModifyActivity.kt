/*
 * Final step of password recovery: the user types a new password twice, and the two entries are
 * compared locally. The phone, code id and code passed in from the captcha step are then sent with
 * both entries to the account API. On success the screen toasts, sets RESULT_OK and finishes,
 * which lets the captcha step finish in turn. On failure the screen stays open for another try.
 */
package com.torleren.ui.user.regLogin

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.R
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.ArgumentProperty
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 忘记密码：设置新密码（两次输入一致），经 user/modifyPassword 以验证过的验证码提交。
 * Written from its caller ForgotPasswordCaptchaActivity ("phone", "code_id", "code"; RESULT_OK when set).
 */
@Route(path = "/user/forgotPassword/modify")
class ForgotPasswordModifyActivity : StatisticsActivity() {

    private val phone: String by ArgumentProperty("phone")
    private val codeId: String by ArgumentProperty("code_id")
    private val code: String by ArgumentProperty("code")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_password_modify)
        findViewById<android.view.View>(R.id.iv_close).setOnClickListener { finish() }
        val password = findViewById<EditText>(R.id.et_password)
        val passwordAgain = findViewById<EditText>(R.id.et_passwordAgain)
        findViewById<android.view.View>(R.id.tv_finish).setOnClickListener {
            when {
                // An empty first field is rejected before the match check, so two empty fields
                // never reach the server.
                password.length() == 0 -> ToastUtil.show(this, R.string.regLogin_loginNoPassword)
                // Only an exact string match passes; both strings are still sent, so the server
                // receives newPwd and newPwd2 as typed.
                password.text.toString() != passwordAgain.text.toString() -> ToastUtil.show(this, R.string.forgotPassword_notSame)
                else -> modify(password.text.toString(), passwordAgain.text.toString())
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun modify(newPwd: String, newPwd2: String) {
        AppServiceLocator.userAccountApi.modifyPassword(phone, codeId, code, newPwd, newPwd2)
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    ToastUtil.show(this, R.string.forgotPassword_modified)
                    setResult(RESULT_OK)
                    finish()
                }, {
                    // 错误已由 netResultTransformer 提示
                })
    }
}
