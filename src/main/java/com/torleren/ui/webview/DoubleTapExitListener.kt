/*
 * Shows a message dialog when two clicks arrive within the platform double-tap timeout; it works
 * both as a view click listener and as a plain function, and both routes share the same last-click
 * time.
 */
package com.torleren.ui.webview

import android.content.Context
import android.view.View
import android.view.ViewConfiguration
import androidx.appcompat.app.AlertDialog
import com.torleren.util.ErrorReporter

/**
 * 双击时弹出信息对话框的Listener
 */
internal class DoubleTapExitListener(private val context: Context) : View.OnClickListener, () -> Unit {

    private var lastClickTime = 0L
    private val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout().toLong()
    override fun invoke() = handleClick()

    override fun onClick(v: View) = handleClick()

    private fun handleClick() {
        val timeMillis = System.currentTimeMillis()
        val timeDiff = timeMillis - lastClickTime
        // The first click, with lastClickTime still 0, always lands here; a click that shows the
        // dialog leaves the stored time unchanged.
        if (timeDiff > doubleTapTimeout) {
            lastClickTime = timeMillis
        } else {
            AlertDialog.Builder(context).setMessage(resolveMessage(context)).setPositiveButton(android.R.string.ok, null).show()
        }
    }

    private fun resolveMessage(context: Context): String = ErrorReporter.messageProvider(context)
}
