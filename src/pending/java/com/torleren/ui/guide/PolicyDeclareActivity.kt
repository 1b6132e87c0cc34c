/*
 * Shows a consent notice on a grey window and closes with RESULT_OK once the user agrees. The
 * notice is built as one SpannableStringBuilder. Each of the two agreement titles is handed to a
 * helper, together with its ClickableSpan, at its place between the plain appended text. The link
 * spans open in-app web pages.
 */
package com.torleren.ui.guide

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import app.common.util.AppRecords

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.StatisticsActivity
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityPolicyDeclareBinding
import com.torleren.util.kotlin.viewBinding

import t.d.a.y_2

class PolicyDeclareActivity : StatisticsActivity() {

    companion object {
        /**
         * The key passed to AppRecords.markEvent when the user agrees.
         */
        const val EVENT_NAME = "norEvent_PolicyDeclare"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An opaque mid-grey behind the layout; the leading 0xFF is full alpha.
        window.setBackgroundDrawable(ColorDrawable(0xFF7F7F7F.toInt()))
        val binding = viewBinding(R.layout.activity_policy_declare, ActivityPolicyDeclareBinding::bind)

        // Without this movement method, the spans are drawn but taps do not reach their onClick.
        binding.policyText.movementMethod = LinkMovementMethod.getInstance()
        binding.policyText.text = SpannableStringBuilder().apply {
                append("欢迎你使用讲坛APP。")
                appendLine()
                append("我们依据最新的监管要求更新了《用户服务协议》、《隐私政策》特向你说明如下：")
                appendLine()
                append("1.为了向你推荐更精准的个性化咨询信息，我们会申请读取你的设备状态、设备的IDFA、IDFV、运营商信息等。")
                appendLine()
                append("2.当你上传头像等需要拍照时，我们会申请使用你的相机、相册照片等信息。")
                appendLine()
                append("3.当你注册、登陆设备时，我们会申请访问你的手机，当你使用短信验证码登录时，我们会申请访问你的短信信息以便快捷的填写验证码。")
                appendLine()
                append("你可以在设备系统“设置”里进行相关的权限设置。")
                appendLine()
                append("阅读完整版")

            y_2.b(this, "《用户服务协议》", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the web view route with the service agreement page and its localized
                    // title.
                    ARouter.getInstance().build("/view/webView")
                        .withString("url", "http://www.jiangtan.example/fuwutiaokuan.html?disableShare=1")
                        .withString("title", getString(R.string.regLogin_EULA))
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Only the colour is set and super is not called, so the link text is coloured
                    // but has no underline.
                    ds.color = 0xFFBE8DFF.toInt()
                }
            })

            append("、")

            y_2.b(this, "《隐私政策》", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Opens the same web view route with the privacy policy page and its own
                    // localized title.
                    ARouter.getInstance().build("/view/webView")
                        .withString("url", "https://m.jiangtan.example/html/appPolicy.html?disableShare=1")
                        .withString("title", getString(R.string.regLogin_policy))
                        .navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = 0xFFBE8DFF.toInt()
                }
            })

            append("，同意并接受后即可以进入讲坛的世界。")
            appendLine()
            append("如果您同意请点击下面的按钮。")
        }

        // Agreeing records the event and then returns RESULT_OK. Leaving the screen any other way
        // records no event and sets no OK result.
        binding.agreeButton.setOnClickListener {
            AppRecords.markEvent(this, EVENT_NAME)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
