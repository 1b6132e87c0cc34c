/*
 * Hides the soft keyboard for the window that a given view belongs to.
 */
package com.torleren.util.kotlin

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘
 */
object KeyboardUtil {

    /** 关闭 [view] 所在窗口的输入法 */
    @JvmStatic
    fun hideKeyboard(view: View) {
        // The service is cast as nullable, so if it is unavailable the hide call is skipped
        // instead of throwing.
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
