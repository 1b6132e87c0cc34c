/*
 * Runs the privacy policy step of the welcome flow. When a flag is set, it launches
 * PolicyDeclareActivity and maps RESULT_OK to true; otherwise it treats the policy as already
 * accepted. Either outcome goes to onPolicyChecked, which reports it to a WelcomeResultListener
 * host and then removes the fragment.
 */
package com.torleren.ui.welcome

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.torleren.base.fragment.BaseFragment
import com.torleren.ui.welcome.guide.PolicyDeclareActivity
import com.torleren.util.ActivityUtils
import com.torleren.util.kotlin.closeFragment

/**
 * 处理隐私协议声明检查流程
 */
class PhoneStatePermissionCheckerFragment : BaseFragment() {

    //检查隐私协议声明
    private val policyLauncher = registerForActivityResult(object : ActivityResultContract<Unit, Boolean>() {

        override fun createIntent(context: Context, input: Unit): Intent {
            return Intent(context, PolicyDeclareActivity::class.java)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Any other result code, including the user backing out of the activity, counts as not
            // agreed.
            return resultCode == Activity.RESULT_OK
        }
    }) {
        // Both branches just forward the result, so the host decides what refusal means.
        if (!it) {
            //未同意
            onPolicyChecked(false)
            return@registerForActivityResult
        }
        //同意则开启其他子界面
        onPolicyChecked(true)
    }

    fun onPolicyChecked(policyExist: Boolean) {
        (activity as? WelcomeResultListener)?.onResult(policyExist)
        closeFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 标记存在时弹出隐私协议声明
        if (ActivityUtils.isFlagSet(context, "norEvent_PolicyDeclare")) {
            // Launching from onAttach shows the policy screen as soon as the activity adds this
            // fragment.
            policyLauncher.launch(Unit)
        } else {
            // With the flag unset, no screen is shown and agreement is reported immediately.
            onPolicyChecked(true)
        }
    }
}
