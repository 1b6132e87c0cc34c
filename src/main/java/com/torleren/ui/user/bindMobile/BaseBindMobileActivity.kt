/*
 * Provides the shared bind-phone screen: it inflates the layout, wires close, clear and
 * resend-captcha buttons, and shows the dialog used when the number is already registered.
 * Subclasses supply the presenter through createPresenter and attach their own submit handler to
 * finishButton after calling super.onCreate. The presenter is created lazily on first use, so
 * createPresenter runs only when a click or callback needs it. Sending a captcha blocks the screen
 * with a progress dialog until the presenter's result arrives.
 */
package com.torleren.ui.user.bindMobile

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityBindMobileBinding
import com.torleren.ui.user.presenter.BindMobileView
import com.torleren.ui.user.presenter.CaptchaPresenter
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.view.CountdownTimer
import com.torleren.view.applyTopMarginInsets
import com.torleren.viewModel.isEmpty
import com.torleren.viewModel.watchEditorNotEmpty
import com.torleren.widget.SimpleTextWatcher

/**
 * 绑定手机号
 */
abstract class BaseBindMobileActivity<Presenter: CaptchaPresenter<BindMobileView>> : BaseActivity(), BindMobileView {

    /**
     * Defers createPresenter until first access, so a subclass's fields initialised after this
     * base constructor are ready by then.
     */
    private val presenterLazy = lazy { createPresenter() }

    val presenter: Presenter get() = presenterLazy.value

    abstract fun createPresenter(): Presenter

    /**
     * Assigned in onCreate; reading it earlier throws, so subclasses must call super.onCreate
     * before touching binding.
     */
    lateinit var binding: ActivityBindMobileBinding

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = bindActivityWithBlock(R.layout.activity_bind_mobile, ActivityBindMobileBinding::bind)
        binding.closeIcon.applyTopMarginInsets()
        binding.closeIcon.setOnClickListener (::onBackClick)
        val clearIcon = binding.phoneClearIcon
        val texts = arrayOf<EditText>(binding.phoneInput)
        // 输入框为空时隐藏清除按钮
        fun updateClearIconVisibility() {
            // With only the phone field in the array, the icon shows exactly when the phone input
            // has text.
            clearIcon.visibility = if (texts.any { it.isEmpty }) View.GONE else View.VISIBLE
        }
        // Sets the initial state, because the watcher below fires only on later edits.
        updateClearIconVisibility()
        texts[0].addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                updateClearIconVisibility()
            }
        })
        binding.phoneClearIcon.setOnClickListener(::onClearPhoneClick)

        binding.finishButton.watchEditorNotEmpty(binding.phoneInput, binding.captchaInput)
        binding.resendButton.setOnClickListener(::onSendCaptchaClick)
    }

    private fun onBackClick(view: View){
        finish()
    }

    /**
     * 清空手机号
     */
    private fun onClearPhoneClick(view:View){
        binding.phoneInput.text = null
    }

    private fun onSendCaptchaClick(view:View){
        // Recomputes the submit button state from both inputs, matching what watchEditorNotEmpty
        // tracks.
        binding.finishButton.isEnabled = !binding.phoneInput.isEmpty && !binding.captchaInput.isEmpty
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.regLogin_getCaptcha_sending))
        progressDialog.setCancelable(false)
        progressDialog.setCanceledOnTouchOutside(false)
        // Not cancelable, so the user cannot dismiss it while the request runs; both result paths
        // below cancel it.
        progressDialog.show()

        //发送验证码
        presenter.sendCaptcha(binding.phoneInput.text.toString())
            .subscribe({
                // On success the countdown is attached to the resend button and cancelled on
                // destroy; on error only the dialog is closed.
                progressDialog.cancel()
                binding.captchaInput.requestFocus()
                CountdownTimer.createTimer(binding.resendButton, R.string.regLogin_getCaptcha, R.string.bindMobile_retryCaptcha_countdown)
                    .cancelOnDestroy(this)}, { progressDialog.cancel() })
    }

    /**
     * Called through BindMobileView when the number belongs to another account: confirming
     * switches account, while declining or cancelling closes this screen.
     */
    override fun onBindConflict() {
        AlertDialog.Builder(this)
            .setTitle(R.string.bindMobile_phoneRegistered_title)
            .setMessage(R.string.bindMobile_phoneRegistered_msg)
            .setPositiveButton(R.string.bindMobile_phoneRegistered_positive, ::onConfirmBindPositive)
            .setNegativeButton(R.string.bindMobile_phoneRegistered_negative, ::onBindNegative)
            .setOnCancelListener(::onBindDialogCancel)
            .show()
    }

    private fun onConfirmBindPositive(dialog: DialogInterface, which: Int) {
        // The dialog is dismissed and binding.phoneInput is read only inside the switchAccount callback,
        // after the switch.
        AppServiceLocator.userManager.switchAccount(this){ //切换账号后带着手机号进入登录页

            // FORWARD_RESULT passes the login page's result back to whoever started this activity,
            // so this screen can finish once navigation arrives.
            ARouter.getInstance()
                .build("/user/loginGateway")
                .withFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                .withString("phone", binding.phoneInput.text.toString())
                .navigation(this@BaseBindMobileActivity, -1, object : NavigationCallback {
                    override fun onFound(postcard: Postcard) {}
                    override fun onLost(postcard: Postcard) {}

                    override fun onArrival(postcard: Postcard) {
                        finish()
                    }

                    override fun onInterrupt(postcard: Postcard) {}
                })
            dialog.dismiss()
        }
    }

    private fun onBindNegative(dialog: DialogInterface, which: Int) {
        finish()
    }

    private fun onBindDialogCancel(dialog: DialogInterface) {
        finish()
    }

}
