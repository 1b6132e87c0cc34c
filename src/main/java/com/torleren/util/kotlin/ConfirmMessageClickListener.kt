/*
 * Adapts a receiver lambda into a dialog click listener; showPositiveDialog uses it for the deny
 * button.
 */
package com.torleren.util.kotlin

import android.content.DialogInterface

/**
 * 确认消息点击侦听器
 *
 * @property action 动作
 */
class ConfirmMessageClickListener(private val action: DialogInterface.(Int) -> Unit) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Runs action with the dialog as receiver and the button index.
        dialog.action(which)
    }

}
