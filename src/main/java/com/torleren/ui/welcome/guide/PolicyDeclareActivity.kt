/*
 * Shows a privacy notice and asks the user to accept it. onCreate builds a spannable text whose
 * two clickable labels open a web view route through ARouter, each passing a url and a title.
 * Disagree only returns RESULT_CANCELED. Agree logs an event, starts analytics, push, app startup
 * and one-key verification with the application context, then returns RESULT_OK, so in this class
 * those services start only after consent.
 */
package com.torleren.ui.welcome.guide

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter

import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppStartup
import com.torleren.base.app.PushManager
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityPolicyDeclareBinding
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.util.flavors.ProductFlavorsProxy
import com.torleren.util.flavors.general.OneKeyVerifyChannelFlavorFeatures
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.ActivityUtils

import analytics.Analytics

import com.torleren.viewModel.appendWithSpans

/**
 * 告知用户隐私政策页面
 */
class PolicyDeclareActivity : StatisticsActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(-8421505))

        val binding = bindActivityWithBlock(R.layout.activity_policy_declare, ActivityPolicyDeclareBinding::bind)
        // Without LinkMovementMethod, the ClickableSpan labels would be drawn but taps would never
        // reach their onClick.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        // The text is appended in order: the notice, a line break, the sentence with the two
        // linked labels joined by a separator, another line break, then the prompt.
        binding.tvContent.text = SpannableStringBuilder().apply {
            append(
                "欢迎你使用悦听讲堂APP。\n" +
                        "我们依据最新的监管要求更新了《用户服务协议》、《隐私政策》特向你说明如下：\n" +
                        "1.为了向你推荐更精准的个性化咨询信息，我们会申请，并在您同意后读取你的设备状态、设备的" +
                        "OAID、IDFA、IDFV、IMSI、IMEI、MAC地址、运营商、运行中进程信息。\n" +
                        "2.为了向您推荐更精准的个性化推送内容，我们会申请访问您的安装列表，您可通过" +
                        "“个人中心-设置-推荐个性化设置”管理个性化推荐功能。\n" +
                        "3.为了能提高收到推送的通达度，我们会集成友盟推送（com.umeng.umsdk） 自启动" +
                        "服务用于提高消息推送通达度。\n" +
                        "4.当你上传头像等需要拍照时，我们会申请使用你的相机、相册照片等信息。\n" +
                        "5.当你注册、登录设备时，我们会申请访问你的手机，当你使用短信验证码登录时，我们会申" +
                        "请访问你的短信信息以便快捷的填写验证码。\n" +
                        "6.为了提供第三方广告服务，穿山甲广告SDK会读取您的设备AndroidID，用于广告投放与效果监测。\n" +
                        "你可以在设备系统“设置”里进行相关的权限设置。"
            )
            appendLine()
            append("阅读完整版")
            // The span given here handles taps on this label. The agreement URL is a fixed
            // literal, while the policy link below reads UrlConstants.POLICY_URL.
            appendWithSpans(this, "《用户服务协议》", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/view/baseWebView").withString(
                        "url",
                        "http://www.policy-host.example/fuwutiaokuan.html?disableShare=1"
                    ).withString(
                        "title",
                        getString(R.string.regLogin_EULA)
                    ).navigation()
                }

                // This override does not call super, so it replaces the default link styling: only
                // the text colour is set and the default underline is not applied.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = -4289025
                }
            })
            append("、")
            appendWithSpans(this, "《隐私政策》", object : ClickableSpan() {
                override fun onClick(widget: View) {
                    ARouter.getInstance().build("/view/baseWebView").withString(
                        "url",
                        UrlConstants.POLICY_URL
                    ).withString("title", getString(R.string.regLogin_policy)).navigation()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = -4289025
                }
            })
            append("，同意并接受后即可以进入悦听讲堂的世界。")
            appendLine()
            append("如果您同意请点击下面的按钮。")
        }
        // No SDK or service is initialized on this path; the activity just closes with a cancelled
        // result.
        binding.btnDisagree.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
        }
        binding.btnAgree.setOnClickListener {
            // The event is recorded before Analytics.initialize runs in the lines below.
            ActivityUtils.onEvent(this, "norEvent_PolicyDeclare")
            Analytics.initialize(
                application,
                ProductFlavorsProxy.channelName,
                ProductFlavorsProxy.isEnabledFeature(1)
            )
            PushManager.deferPushInit(application)
            AppStartup.initAll(application)

            OneKeyVerifyChannelFlavorFeatures.onAgreePolicy(application)
            // The result is set before finish so that it is delivered to the activity that started
            // this one.
            setResult(RESULT_OK)
            finish()
        }
    }
}
