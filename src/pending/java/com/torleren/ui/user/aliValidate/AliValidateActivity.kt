/*
 * Runs a real-name check through Alipay. The user enters a name and an ID code, and the submit
 * button sends them to the account API. The returned content is then opened as a URL inside the
 * Alipay app. If no app handles Alipay links, a dialog offers to open the Alipay mobile site
 * instead, and nothing is submitted. The screen finishes when an AliValidateResponseEvent arrives
 * on the event bus, and a link leads to RealNameValidateActivity as an alternative route.
 */
package com.torleren.ui.user.aliValidate

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html

import androidx.appcompat.app.AlertDialog

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.bean.event.AliValidateResponseEvent
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityAliValidateBinding
import com.torleren.ui.user.validate.RealNameValidateActivity
import com.torleren.util.kotlin.setContentViewBinding

import common.core.data.account.AccountManager
import common.core.util.view.KeyboardUtils
import common.core.util.ToastUtils
import common.core.util.EventBus
import common.core.net.RxSchedulers
import common.core.net.RxErrors
import common.core.net.ErrorHandlers
import common.core.net.AccountApi
import common.core.form.FormInputs

import j.b.s0.d.a

import java.net.URLEncoder

class AliValidateActivity : BaseActivity() {
    private lateinit var binding: ActivityAliValidateBinding

    /**
     * Fetched from AccountManager when the activity object is constructed, which is before
     * onCreate runs.
     */
    private val apiService: AccountApi = AccountManager.accountApi()

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = this.setContentViewBinding(R.layout.activity_ali_validate, ActivityAliValidateBinding::bind)
        FormInputs.bindSubmit(
            binding.submit,
            binding.name,
            binding.idCode
        )

        binding.submit.setOnClickListener {
            openAlipayValidation()
        }

        binding.realNameValidate.text = Html.fromHtml(getString(R.string.aliValidate_realNameValidate))
        binding.realNameValidate.setOnClickListener {
            startActivity(Intent(this, RealNameValidateActivity::class.java))
        }

        // The subscription is bound to this activity's lifecycle, so it stops with the screen. Any
        // event of this type finishes the activity, and errors go to RxErrors.consumer with a null
        // argument.
        EventBus.getDefault().toObservable(AliValidateResponseEvent::class.java)
            .compose(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
            .subscribe({
                finish()
            }, RxErrors.consumer(null))
    }

    private fun openAlipayValidation() {
        // The server is contacted only when some activity can resolve the alipays scheme.
        if (isAlipayInstalled) {
            submitValidation()
        } else {
            AlertDialog.Builder(this)
                .setMessage("是否下载并安装支付宝完成认证?")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    // 下载支付宝安装包
                    val intent = Intent("android.intent.action.VIEW")
                    intent.data = Uri.parse("https://m.alipay.com")
                    startActivity(intent)
                }.setNegativeButton(android.R.string.cancel, null).show()
        }
    }

    @SuppressLint("CheckResult")
    private fun submitValidation() {
        // Only the length is checked: 14 characters are rejected with a toast, 15 or more pass,
        // and the characters themselves are not inspected here.
        if (binding.idCode.length() < 15) {
            ToastUtils.show(this, R.string.aliValidate_idCodeShort)
            return
        }

        // Only the two form fields are considered, so if focus is on any other view, the keyboard
        // is left as it is.
        val currentFocus = if (binding.name.hasFocus()) binding.name
        else if (binding.idCode.hasFocus()) binding.idCode
        else null
        currentFocus?.run {
            KeyboardUtils.hide(this)
            clearFocus()
        }

        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Waiting...")
        progressDialog.show()

        // On success, the dialog is dismissed and the response's content goes to openAlipayPage.
        // On error, the dialog is passed to ErrorHandlers.forDialog.
        apiService.aliValidate(
            binding.name.text.toString(),
            binding.idCode.text.toString()
        ).l(RxSchedulers.applySchedulers()).H0(a.c())
            .a1({
                progressDialog.dismiss()
                openAlipayPage(it.content)
            }, ErrorHandlers.forDialog(this, progressDialog))
    }

    private fun openAlipayPage(url: String?) {
        val progressDialog = ProgressDialog(this)
        progressDialog.setMessage("Waiting...")
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        val intent = Intent("android.intent.action.VIEW")
        // The server-supplied URL is percent-encoded so it stays a single query parameter of the
        // alipays deep link.
        intent.data = Uri.parse("alipays://platformapi/startapp?appId=20000067&url=${URLEncoder.encode(url)}")
        startActivity(intent)
    }

    private val isAlipayInstalled: Boolean
        get() {
            val packageManager = packageManager
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse("alipays://")
            val info = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER)
            // A null or empty list of resolved activities for the bare alipays scheme counts as
            // not installed.
            return !(info == null || info.size <= 0)
        }
}
