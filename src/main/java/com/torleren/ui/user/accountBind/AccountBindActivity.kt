/*
 * Hosts an AccountBindFragment made by createFragment and passes every activity result on to it,
 * so third-party logins started from the fragment can complete.
 */
package com.torleren.ui.user.accountBind

import android.content.Context
import android.content.Intent
import com.torleren.base.activity.BaseFragmentContentActivity

class AccountBindActivity : BaseFragmentContentActivity<AccountBindFragment>() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded after super, so the base class sees the result first.
        mFragment.onThirdLoginResult(requestCode, resultCode, data)
    }

    override fun createFragment(): AccountBindFragment {
        return AccountBindFragment()
    }

    companion object Navigator {

        fun createIntent(
            context: Context
        ): Intent {
            // Explicit intent with no extras.
            return Intent(context, AccountBindActivity::class.java)
        }
    }
}
