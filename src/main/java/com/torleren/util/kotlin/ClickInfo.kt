/*
 * Per-view throttle state: the wrapped listener, the minimum milliseconds between accepted clicks,
 * and when the last accepted click happened.
 */
package com.torleren.util.kotlin

import android.view.View
import android.view.ViewConfiguration

internal data class ClickInfo(
    val listener: View.OnClickListener,
    val interval: Int = ViewConfiguration.getDoubleTapTimeout(),
    var lastClickTime: Long = 0L
) {
    override fun toString(): String {
        return "ViewOnClickInfo(onClickLis=$listener, interval=$interval, lastClickTime=$lastClickTime)"
    }
}
