/*
 * A stateless, shared click listener that opens the login route through ARouter, whichever view
 * was clicked.
 */
package com.torleren.ui.main.tabMain.recommend

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 跳转登录页.
 */
internal object LoginClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        ARouter.getInstance().build("/user/login").navigation()
    }
}
