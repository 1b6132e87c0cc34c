/*
 * Confirms a phone number the signed-in user types before rebinding. With no current user it
 * closes at once. Otherwise it shows the stored number in a hint, sends the typed number to
 * checkRebindPhone, and on success opens "/user/bindMobile" with that number and closes.
 */
package com.torleren.ui.user.bindMobile

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityCheckMobileBinding
import com.torleren.retrofitUtil.NetResultRxUtil
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.viewModel.watchEditorNotEmpty
import app.scheduler.Schedulers
import app.rxlifecycle.bindSingleToLifecycleEvent

class CheckMobileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userInfo = AppServiceLocator.userHolder.currentUser
        // finish() does not end onCreate, so the return keeps the null user away from the binding
        // code below.
        if (userInfo == null) {
            finish()
            return
        }
        val binding = bindActivityWithBlock(R.layout.activity_check_mobile, ActivityCheckMobileBinding::bind)
        binding.mobileText.text = getString(R.string.checkMobile_hint, userInfo.mobile)
        binding.nextStepButton.watchEditorNotEmpty(binding.phoneInput)
        binding.nextStepButton.setOnClickListener { _ ->
            val mobile = binding.phoneInput.text.toString()
            // The request is tied to this activity's ON_DESTROY event, and its result is moved to
            // the main thread before navigation. Failures go to the shared error consumer and
            // leave the screen open.
            AppServiceLocator.userAccountApi.checkRebindPhone(mobile).bindSingleToLifecycleEvent(this, Lifecycle.Event.ON_DESTROY)
                .compose(NetResultRxUtil.netResultTransformer())
                .observeOn(Schedulers.mainThread()).subscribe({ _ ->
                    ARouter.getInstance().build("/user/bindMobile").withString("phone", mobile).navigation()
                    finish()
                }, RxUtil.defaultErrorConsumer())
        }
    }
}
