/*
 * Makes the first back press show a hint toast and disable this callback. A second press inside
 * the window then reaches the dispatcher's next handler.
 */
package com.torleren.util

import android.content.Context
import android.os.Handler
import android.view.ViewConfiguration
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import com.torleren.lib_base.R

class DoubleBackToExitCallback(val context: Context, private val handler: Handler) : OnBackPressedCallback(true) {

    private val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()

    companion object {
        fun install(activity: ComponentActivity) {
            activity.onBackPressedDispatcher.addCallback(
                activity,
                DoubleBackToExitCallback(activity, SafeHandler.FACTORY.create(activity))
            )
        }
    }

    override fun handleOnBackPressed() {
        ToastUtil.show(context, R.string.main_doubleBackToExit)
        isEnabled = false
        handler.postDelayed({
            // The callback comes back on after seven double-tap timeouts; for example, a 300 ms
            // timeout gives 2100 ms.
            isEnabled = true
        }, doubleTapTimeout * 7L)
    }
}
