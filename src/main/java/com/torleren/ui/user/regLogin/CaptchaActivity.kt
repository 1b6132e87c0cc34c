/*
 * Base screen for entering a captcha sent to a phone. Subclasses supply phone and must assign
 * presenter before the block given to postAction runs. That block masks the number into the "sent"
 * text and requests the first code. sendCaptcha shows a blocking progress dialog while the request
 * runs. On success it disables resend and shows a 60-second countdown in the resend label. On
 * failure it reports the error and closes the screen.
 */
package com.torleren.ui.user.regLogin

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCaptchaBinding
import com.torleren.retrofitUtil.RxUtil
import com.torleren.ui.user.presenter.CaptchaPresenter
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.cancelOnDestroy
import com.torleren.view.CountdownTimer
import com.torleren.viewModel.appendWithSpans

abstract class CaptchaActivity<Presenter : CaptchaPresenter<*>> : StatisticsActivity() {

    lateinit var binding: ActivityCaptchaBinding

    /**
     * 手机号码
     */
    abstract val phone: String

    /**
     * Set by subclasses, and read on every send, so leaving it unset fails on the first
     * sendCaptcha.
     */
    lateinit var presenter: Presenter

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = bindActivityWithBlock(this, R.layout.activity_captcha, ActivityCaptchaBinding::bind)
        binding.closeIcon.setOnClickListener(::onCancelClick)
        // 导航栏标题
        binding.titleText.text = title
        // 重发验证码
        binding.resendText.setOnClickListener(::onResendClick)

        postAction {
            val phone = this@CaptchaActivity.phone
            // The mask keeps the first 3 and the last characters from index 7 on, so "13812345678"
            // shows as "138****5678", and a phone shorter than 7 characters throws.
            binding.sentText.text = getString(R.string.captcha_sent,
                    phone.substring(0, 3) + "****" + phone.substring(7, phone.length))

            // 发送验证码
            sendCaptcha()
        }
    }

    private fun onCancelClick(view: View) {
        finish()
    }

    private fun onResendClick(view: View) {
        sendCaptcha()
    }

    @SuppressLint("CheckResult")
    fun sendCaptcha() {
        // The dialog cannot be dismissed by the user, so both subscribe callbacks must dismiss it.
        val progressDialog = ProgressDialog(this)
                .apply {
                    setMessage("Waiting...")
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                    show()
                }

        presenter.sendCaptcha(phone)
                .subscribe({
                    // Resend stays disabled until the countdown's finish block runs, which blocks
                    // repeated requests during the 60 seconds.
                    progressDialog.dismiss()
                    // 禁用当前点击
                    binding.resendText.isEnabled = false
                    // 启动倒计时
                    CountdownTimer.start(60, { count: Int ->
                        // 按钮置灰
                        binding.resendText.setTextColor(0xFFA6A6A6.toInt())
                        // 倒计时
                        binding.resendText.text = SpannableStringBuilder()
                                .append(getString(R.string.captcha_resend))
                                .also { appendWithSpans(it, "$count", ForegroundColorSpan(0xFF622FA4.toInt())) }
                    }, {
                        // 启用点击，重发按钮恢复
                        binding.resendText.isEnabled = true
                        // Restores the normal colour and the plain label without the count.
                        // cancelOnDestroy(this) ties the countdown to this activity.
                        binding.resendText.setTextColor(0xFF333333.toInt())
                        binding.resendText.text = getString(R.string.captcha_resend)
                    }).cancelOnDestroy(this)
                }, {
                    progressDialog.dismiss()
                    RxUtil.handleError(it)
                    // A failed send closes the screen instead of leaving resend available.
                    finish()
                })
    }

}
