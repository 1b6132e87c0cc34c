/*
 * Do-nothing callback, used as the default deny action of showActionDialogRes.
 */
package com.torleren.util.kotlin

import android.content.DialogInterface

/**
 * 不执行任何操作的对话框按钮回调
 */
object NoOpNegativeAction : (DialogInterface, Int) -> Unit {

    override fun invoke(dialog: DialogInterface, which: Int) {}

}
