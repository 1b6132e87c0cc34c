/*
 * Touch listener that stops a ViewGroup's parent from intercepting a gesture while it is in
 * progress. It lets the parent intercept again when the gesture ends.
 */
package com.torleren.widget

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

/**
 * 按触摸事件请求父布局是否拦截事件，按下时由控件自身处理事件。
 */
class ParentTouchListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v !is ViewGroup) {
            return false
        }
        val parent = v.parent
        when (event.action) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
                // Down is fed to the view's own onTouchEvent and consumed here, so normal dispatch
                // does not deliver it a second time.
                v.onTouchEvent(event)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            else -> {
            }
        }
        // Returning false lets the view's own onTouchEvent handle move, up and cancel.
        return false
    }
}
