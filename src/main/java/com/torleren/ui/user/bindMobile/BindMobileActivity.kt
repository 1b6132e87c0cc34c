/*
 * Binds a phone number for the signed-in user, reached through the /user/bindMobile route. An
 * optional "phone" extra chooses the request on submit: with no current number it performs a first
 * bind, otherwise it sends the old number together with the new number and captcha. On success it
 * shows a toast, returns RESULT_OK and finishes; errors go to RxUtil's dialog error consumer.
 */
package com.torleren.ui.user.bindMobile

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.bean.result.NetResult
import com.torleren.component_list.R
import com.torleren.retrofitUtil.RxUtil
import com.torleren.ui.user.presenter.BindMobilePresenter
import com.torleren.util.kotlin.KeyboardUtil
import com.torleren.util.ToastUtil

/**
 * 绑定手机号
 */
@Route(path = "/user/bindMobile", extras = 2)
class BindMobileActivity : BaseBindMobileActivity<BindMobilePresenter>() {

    /**
     * Current bound number from the launching intent; null or empty means no number is bound yet.
     */
    private var phone: String? = null

    override fun createPresenter(): BindMobilePresenter {
        return BindMobilePresenter(this, this)
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read after super.onCreate, but before any submit click that could use it.
        this.phone = intent.getStringExtra("phone")
        // 绑定
        binding.finishButton.setOnClickListener(::onSubmitClick)
    }

    private fun onSubmitClick(view:View){
        /**
         * 隐藏输入法
         */
        KeyboardUtil.hideKeyboard(binding.captchaInput)

        val progressDialog = ProgressDialog(this)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()
        // For example, an intent without the "phone" extra leaves phone null, so bindMobile is
        // called with only the new number and captcha.
        if (TextUtils.isEmpty(phone)){ //第一次绑定手机号
            presenter.bindMobile(this, binding.phoneInput.text.toString(), binding.captchaInput.text.toString())
                .subscribe({ onBindSuccess(progressDialog, this, it) }, RxUtil.dialogErrorConsumer(progressDialog))
        }else { //已有手机号，将原手机号、新手机号和验证码传给服务端
            presenter.bindMobileWithPassword(this, phone, binding.phoneInput.text.toString(), binding.captchaInput.text.toString())
                .subscribe({ onRebindSuccess(progressDialog, this, it) }, RxUtil.dialogErrorConsumer(progressDialog))
        }
    }

    /**
     * The result body is ignored; reaching this callback is treated as success and the caller gets
     * RESULT_OK.
     */
    private fun onBindSuccess(
        dialog: ProgressDialog,
        activity: BindMobileActivity,
        result: NetResult<String>
    ) {
        dialog.dismiss()
        ToastUtil.showToast(activity, R.string.bindMobile_success)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Same steps as onBindSuccess, kept separate for the rebind path.
     */
    private fun onRebindSuccess(
        dialog: ProgressDialog,
        activity: BindMobileActivity,
        result: NetResult<String>
    ) {
        dialog.dismiss()
        ToastUtil.showToast(activity, R.string.bindMobile_success)
        setResult(Activity.RESULT_OK)
        finish()
    }
}
