/*
 * Runs the login screen for password, captcha and third-party sign-in. onCreate builds the
 * binding, both presenters and the controller, then routes clicks to private companion helpers.
 * The presenters answer through the ThirdLoginView and AccountLoginView callbacks, which drive the
 * shared progress dialog and send success to handleLoginSuccess. Screens opened with
 * LOGIN_REQUEST_CODE report back through onActivityResult, which passes their data on to this
 * screen's caller and finishes. The presenters and controller are lateinit, so the callbacks and
 * lifecycle overrides rely on onCreate having run first.
 */
package com.torleren.ui.user.regLogin

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityLoginBinding
import com.torleren.module.BaseUserManager
import com.torleren.ui.user.presenter.AccountLoginPresenter
import com.torleren.ui.user.presenter.AccountLoginView
import com.torleren.ui.user.presenter.LoginActionRunner
import com.torleren.ui.user.presenter.ThirdLoginPresenter
import com.torleren.ui.user.presenter.ThirdLoginView
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.alibaba.android.arouter.launcher.ARouter

abstract class BaseLoginActivity : StatisticsActivity(), ThirdLoginView, AccountLoginView {

    companion object {
        const val ENABLED = true
        const val LOGIN_REQUEST_CODE = 1
        private fun openForgotPassword(activity: BaseLoginActivity, view: View) {
            // Starting it with LOGIN_REQUEST_CODE means a RESULT_OK from that screen reaches
            // onActivityResult and closes this screen with the same data.
            ARouter.getInstance().build("/user/forgotPassword")
                .navigation(activity, LOGIN_REQUEST_CODE)
        }

        private fun onSwitchModeClick(binding: ActivityLoginBinding, activity: BaseLoginActivity, view: View) {
            val passwordInput = binding.etPassword
            // A visible password field marks the current mode, so the restart flips it: visible
            // gives usePassword false, hidden gives true.
            val usePassword = passwordInput.visibility == View.VISIBLE
            restartWithMode(activity, usePassword.not())
        }
        /**
         * 重新利用之前的intent启动
         */
        private fun restartWithMode(activity: BaseLoginActivity, usePassword: Boolean) {
            val intent: Intent = activity.intent
            // The new instance passes its result on to whoever started this one, because this
            // instance finishes right away and cannot return the result itself.
            intent.flags = intent.flags or Intent.FLAG_ACTIVITY_FORWARD_RESULT
            intent.putExtra("usePassword", usePassword)
            activity.startActivity(intent)
            activity.finish()
            activity.overridePendingTransition(R.anim.slide_out_left, R.anim.slide_in_right)
        }

        private fun onLoginClick(activity: BaseLoginActivity, binding: ActivityLoginBinding, view: View) {
            activity.accountLoginPresenter.login(activity, binding.etPhone.text.toString(), binding.etPassword.text.toString())
        }

        private fun onCaptchaClick(binding: ActivityLoginBinding, activity: BaseLoginActivity, view: View) {
            // Only an 11-character phone field opens the captcha screen; any other length is
            // ignored with no message.
            if (binding.etPhone.length() != 11) return
            ARouter.getInstance().build("/user/login/captcha")
                .withString("phone", binding.etPhone.text.toString())
                .navigation(activity, LOGIN_REQUEST_CODE)
        }
    }

    /**
     * It is created on first use and cannot be dismissed by the user, so it stays up until a
     * callback cancels it.
     */
    protected val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).also {
            it.setMessage(getString(R.string.regLogin_doLogin))
            it.setCancelable(false)
            it.setCanceledOnTouchOutside(false)
        }
    }

    lateinit var viewBinding: ActivityLoginBinding

    /**
     * 第三方登录presenter
     */
    lateinit var thirdLoginPresenter: ThirdLoginPresenter

    private lateinit var accountLoginPresenter: AccountLoginPresenter

    /**
     * 控制器
     */
    private lateinit var controller: RegLoginController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityLoginBinding = bindActivityWithBlock(R.layout.activity_login, ActivityLoginBinding::bind)
            .also { this.viewBinding = it }
        thirdLoginPresenter = ThirdLoginPresenter(this, this)
        accountLoginPresenter = AccountLoginPresenter(this, this)
        controller = RegLoginController(this, binding, thirdLoginPresenter)
        controller.loginClickListener = View.OnClickListener { onLoginClick(this, binding, it) }
        controller.captchaClickListener = View.OnClickListener { onCaptchaClick(binding, this, it) }
        binding.tvForgotPassword.setOnClickListener { openForgotPassword(this, it) }

        // The usePassword extra comes from restartWithMode; without it the default false leaves
        // the layout as inflated, with no animation.
        if (intent.getBooleanExtra("usePassword", false)) {
            controller.updateModeViews(isVerifyMode = true, animate = false)
        }
        binding.tvSwitchMode.setOnClickListener { onSwitchModeClick(binding, this, it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        controller.pauseBackgroundVideo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the third-party presenter first, whatever its request code.
        thirdLoginPresenter.handleActivityResult(requestCode, resultCode, data)
        // A completed login is RESULT_OK with either this screen's request code or
        // BaseUserManager.RESULT_CODE; other results leave the screen open.
        if (resultCode == RESULT_OK && (requestCode == LOGIN_REQUEST_CODE || requestCode == BaseUserManager.RESULT_CODE)) {
            // The same welfare check runs here as in handleLoginSuccess, and it is skipped when no
            // current user is held.
            AppServiceLocator.userHolder.currentUser?.let { BaseUserManager.checkWelfare(NetResult.create(it)) }
            //透传给调用者
            setResult(RESULT_OK, data)
            finish()
        }
        if (progressDialog.isShowing) {
            progressDialog.show()
        }
    }

    override fun onResume() {
        super.onResume()
        controller.setBackgroundPlaying(isVideoVisible = true)
        // On return from another screen in captcha mode, a dialog still showing is closed.
        if (controller.captchaMode && progressDialog.isShowing) progressDialog.cancel()
    }

    override fun onPause() {
        super.onPause()
        controller.setBackgroundPlaying(isVideoVisible = false)
    }

    override fun showThirdLoginLoading() {
        showLoading()
    }

    override fun showLoading() {
        progressDialog.show()
    }

    override fun onLoginError(msg: String?) {
        // Callbacks that arrive while the screen is finishing or destroyed are dropped, so the
        // dialog is not touched.
        if (isFinishing || isDestroyed) return
        progressDialog.cancel()
        // A blank or null message closes the dialog without a toast, while the third-party path
        // below toasts any message that is not null.
        if (!msg.isNullOrBlank()) ToastUtil.show(this, msg)
    }

    override fun onThirdLoginError(msg: String?) {
        if (isFinishing || isDestroyed) return
        if (msg != null) ToastUtil.show(this, msg)
        progressDialog.cancel()
    }

    override fun onThirdLoginSuccess(user: User) {
        handleLoginSuccess(user)
    }

    fun handleLoginSuccess(user: User) {
        LoginActionRunner.runAction(this) {
            // The user is wrapped in a NetResult so BaseUserManager.checkWelfare gets the same
            // input type as in onActivityResult.
            user.let(NetResult.Companion::create).let(BaseUserManager::checkWelfare)
            ToastUtil.show(this, R.string.regLogin_success)
            progressDialog.cancel()
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onLoginSuccess(user: User) {
        handleLoginSuccess(user)
    }
}
