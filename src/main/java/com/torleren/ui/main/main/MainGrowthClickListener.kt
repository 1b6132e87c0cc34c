/*
 * Opens the user growth page through ARouter when the user info area is tapped.
 */
package com.torleren.ui.main.main

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

internal object MainGrowthClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ARouter.getInstance().build("/user/growth").navigation()
    }

}
