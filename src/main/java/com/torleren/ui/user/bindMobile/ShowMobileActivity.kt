/*
 * Shows the signed-in user's bound phone number through the "/user/showMobile" route, then hands
 * off to CheckMobileActivity when the user continues; it closes itself if no user is signed in.
 */
package com.torleren.ui.user.bindMobile

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ActivityShowMobileBinding
import com.torleren.util.kotlin.bindActivityWithBlock

@Route(path = "/user/showMobile")
class ShowMobileActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val userInfo = AppServiceLocator.userHolder.currentUser
        if (userInfo == null) {
            finish()
            return
        }
        val binding = bindActivityWithBlock(R.layout.activity_show_mobile, ActivityShowMobileBinding::bind)
        binding.mobile.text = userInfo.mobile
        // An explicit Intent is used because CheckMobileActivity declares no route. Finishing here
        // means back from the check screen does not return to this one.
        binding.nextStep.setOnClickListener { _ ->
            startActivity(Intent(this, CheckMobileActivity::class.java))
            finish()
        }
    }
}
