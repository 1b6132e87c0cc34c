/*
 * Entry screen for resetting a password by phone. The number typed in must be exactly 11
 * characters before ARouter opens the captcha route. That screen gets the number as the "phone"
 * extra and is started for a result with REQUEST_CAPTCHA. A clear icon is visible only while the
 * field has text. When the captcha screen returns RESULT_OK, this screen passes the same result
 * and data to its own caller and finishes.
 */
package com.torleren.ui.user.regLogin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityForgotPasswordBinding
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.viewModel.isEmpty
import com.torleren.widget.SimpleTextWatcher

@Route(path = "/user/forgotPassword")
class ForgotPasswordActivity : StatisticsActivity() {

    companion object {
        /**
         * The request code that onActivityResult matches, so that only the captcha screen's result
         * is acted on.
         */
        const val REQUEST_CAPTCHA = 1
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindActivityWithBlock(this, R.layout.activity_forgot_password, ActivityForgotPasswordBinding::bind)

        binding.closeIcon.setOnClickListener(::onBackClick)
        with(binding.phoneCleanIcon) {
            // 输入框为空时隐藏清除按钮
            fun updateClearStatus(input: EditText) {
                visibility = if (input.isEmpty) View.GONE else View.VISIBLE
            }

            // Called once before the watcher is added, so the icon starts hidden when the field is
            // empty.
            updateClearStatus(binding.phoneEdit)

            binding.phoneEdit.addTextChangedListener(object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable) {
                    updateClearStatus(binding.phoneEdit)
                }
            })
        }

        binding.phoneCleanIcon.setOnClickListener { onClearClick(binding) }

        // 下一步点击
        binding.finishButton.setOnClickListener { onNextClick(binding) }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onClearClick(binding: ActivityForgotPasswordBinding) {
        // Setting the text to null empties the field, which fires the watcher and hides the icon.
        binding.phoneEdit.text = null
    }

    private fun onNextClick(binding: ActivityForgotPasswordBinding) {
        // Only the length is checked, so any 11 characters pass and 10 or 12 show the error toast.
        if (binding.phoneEdit.length() != 11) {
            // 请输入正确的手机号码
            ToastUtil.show(this, R.string.checkMobile_phoneNumberError)
        } else {
            ARouter.getInstance()
                    .build("/user/forgotPassword/captcha")
                    .withString("phone", binding.phoneEdit.text.toString())
                    .navigation(this, REQUEST_CAPTCHA)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Any result other than RESULT_OK, such as the user backing out, leaves this screen
            // open to try again.
            REQUEST_CAPTCHA -> when (resultCode) {
                Activity.RESULT_OK -> {
                    // The captcha screen's data is passed on unchanged, so the caller sees the
                    // same extras.
                    setResult(Activity.RESULT_OK, data)
                    finish()
                }
                else -> {
                }
            }
        }
    }

}
