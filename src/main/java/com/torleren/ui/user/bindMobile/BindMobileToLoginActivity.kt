/*
 * Binds a phone number to a third-party login, reached through the /user/bindMobileToLogin route.
 * It reuses the base screen for input and captcha, and on submit sends the platform type,
 * third-party uid, phone number and captcha to the presenter. On success it shows a toast, returns
 * RESULT_OK to the caller and finishes.
 */
package com.torleren.ui.user.bindMobile

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.component_list.R
import com.torleren.retrofitUtil.RxUtil
import com.torleren.ui.user.presenter.BindMobileToLoginPresenter
import com.torleren.util.kotlin.ArgumentProperty
import com.torleren.util.kotlin.IntDelegate
import com.torleren.util.ToastUtil

/**
 * 绑定手机号(登录用)
 */
@Route(path = "/user/bindMobileToLogin")
class BindMobileToLoginActivity : BaseBindMobileActivity<BindMobileToLoginPresenter>() {

    /**
     * Read through ArgumentProperty under key "uid", so the launching route must supply it.
     */
    private val uid: String by ArgumentProperty("uid")

    /**
     * Platform code read through IntDelegate under key "type", then passed unchanged to the
     * presenter.
     */
    private val platform: Int by IntDelegate("type")

    override fun createPresenter(): BindMobileToLoginPresenter {
        return BindMobileToLoginPresenter(this, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.finishButton.setOnClickListener (::onSubmitClick)
    }

    private fun onSubmitClick(view:View){
        val progressDialog = ProgressDialog(this)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.setCancelable(false)
        progressDialog.show()
        // The progress dialog can't be dismissed by the user; the success path or RxUtil's error
        // consumer closes it.
        presenter.bindMobile(platform, uid, binding.phoneInput.text.toString(), binding.captchaInput.text.toString())
            .subscribe({ onBindSuccess(progressDialog, this@BindMobileToLoginActivity, it) }, RxUtil.dialogErrorConsumer(progressDialog))
    }

    /**
     * The returned User is not used here; only RESULT_OK tells the caller that binding succeeded.
     */
    private fun onBindSuccess(
        dialog: ProgressDialog,
        activity: BindMobileToLoginActivity,
        result: NetResult<User>
    ) {
        dialog.dismiss()
        ToastUtil.showToast(activity, R.string.bindMobile_success)
        setResult(Activity.RESULT_OK)
        finish()
    }

}
