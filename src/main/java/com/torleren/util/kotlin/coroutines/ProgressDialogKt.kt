/*
 * Adds coroutine helpers to progress dialogs, sharing one DialogScope per dialog through
 * dialogScopes. Each helper dismisses the dialog in a finally block, whether the block finishes,
 * fails or is cancelled.
 */
package com.torleren.util.kotlin.coroutines

import com.torleren.app.ProgressDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal val dialogScopes = mutableMapOf<ProgressDialog, DialogScope>()

fun ProgressDialog.getDialogScope(): CoroutineScope {
    // A new scope is registered as the dialog's dismiss and show listener and stays cached until
    // close removes it.
    return dialogScopes[this] ?: DialogScope(this).apply {
        userDismissListener = this
        showListener = this
        dialogScopes[this@getDialogScope] = this // 与操作close时的remove相对应
    }
}

/**
 * 前台执行展示[ProgressDialog]的协程；作用：自动关闭。
 */
fun ProgressDialog.launchWithShow(block: suspend CoroutineScope.() -> Unit) {
    getDialogScope().launch {
        try {
            block()
        } finally {
            dismiss()
        }
    }
    show()
}

/**
 * 协程+[ProgressDialog]；作用：自动展示与关闭。
 */
suspend fun <T> ProgressDialog.withProgress(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> T
): T {
    show()
    try {
        // await returns the block's result or rethrows its failure; either way, finally dismisses
        // the dialog.
        return getDialogScope().async(context, block = block).await()
    } finally {
        dismiss()
    }
}
