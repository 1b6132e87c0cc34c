/*
 * Adapts a receiver lambda into a dialog click listener; the settings dialogs use it for the deny
 * button.
 */
package com.torleren.util.kotlin

import android.content.DialogInterface

/**
 * 点击监听器，把点击转交给[action]
 *
 * @property action 动作
 */
class ConfirmClickListener(private val action: DialogInterface.(Int) -> Unit) :
    DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        // Runs action with the dialog as receiver and the clicked button index.
        dialog.action(which)
    }

}
