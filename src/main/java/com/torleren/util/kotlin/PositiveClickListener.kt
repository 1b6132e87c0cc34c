/*
 * Adapts a receiver lambda into a click listener; the action dialogs use it for the allow button.
 */
package com.torleren.util.kotlin

import android.content.DialogInterface

/**
 * 正点击监听器
 *
 * @property action 操作
 */
class PositiveClickListener(private val action: DialogInterface.(Int) -> Unit) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Calls action on the dialog with the clicked button index.
        dialog.action(which)
    }

}
