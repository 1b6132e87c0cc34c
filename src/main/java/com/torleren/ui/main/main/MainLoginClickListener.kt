/*
 * Opens the login page through ARouter when the user info area is tapped without a user.
 */
package com.torleren.ui.main.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal object MainLoginClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/user/loginImpl").navigation()
    }

}
