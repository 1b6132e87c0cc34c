/*
 * Dialog click listener that navigates via ARouter to the opus route with defaultTab set to 1,
 * whichever button is pressed.
 */
package com.torleren.ui.uploadVideo

import android.content.DialogInterface
import com.alibaba.android.arouter.launcher.ARouter

object OpusNavigationListener: DialogInterface.OnClickListener {

    /**
     * The empty let discards the navigation result so this expression body returns Unit.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) = ARouter.getInstance().build("/letMeTalk/opus").withInt("defaultTab", 1).navigation().let { }
}
