/*
 * Replaces the WebView's JavaScript alert, confirm and prompt with app dialogs. Each handler
 * returns true, which keeps the page's script waiting until result is confirmed or cancelled. For
 * that reason every dialog is non-cancelable and closes only through its buttons, each of which
 * settles the result.
 */
package com.torleren.base.webview

import android.view.KeyEvent
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import com.torleren.lib_base.R
import com.torleren.util.LogDispatcher
import app.dialog.InputDialogBuilder

/**
 * Js Dialog的WebChromeClient
 */
open class DialogWebChromeClient : BaseWebChromeClient() {
    override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
        AlertDialog.Builder(view.context)
            .setTitle(android.R.string.dialog_alert_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                result.confirm()
            }
            .setCancelable(false)
            .show()
        return true
    }

    override fun onJsConfirm(
        view: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        AlertDialog.Builder(view.context)
            .setTitle(R.string.dialog_confirm_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                result.confirm()
            }
            .setNegativeButton(android.R.string.cancel) { _, _ ->
                result.cancel()
            }
            .setCancelable(false)
            .show()
        return true
    }

    override fun onJsPrompt(
        view: WebView,
        url: String,
        message: String,
        defaultValue: String,
        result: JsPromptResult
    ): Boolean {
        // The default value is shown as a hint, not as prefilled text, so the field starts empty.
        val builder = InputDialogBuilder(view.context).setTitle(android.R.string.dialog_alert_title)
            .setMessage(message).setHint(defaultValue).setSingleLine()
        builder.dialogBuilder.setPositiveButton(android.R.string.ok) { _, _ ->
            val editText = builder.editText
            // With defaultValue "abc", leaving the field blank confirms "abc", while typing "x"
            // confirms "x".
            result.confirm(if (editText.length() > 0) editText.text.toString() else defaultValue)
        }

        // The negative button is set on builder itself, while the positive one was set on
        // builder.dialogBuilder.
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            result.cancel()
        }
            .setOnKeyListener { _, keyCode: Int, event: KeyEvent? ->
                LogDispatcher.verbose("onJsPrompt", "keyCode==$keyCode" + "event=" + event)
                // Consuming Back means the dialog can close only through its buttons, so the prompt
                // always gets a result. Other keys reach the edit field.
                keyCode == KeyEvent.KEYCODE_BACK
            }
            .setCancelable(false)
            .show()
        return true
    }
}
