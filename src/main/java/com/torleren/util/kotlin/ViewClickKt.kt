/*
 * Throttled clicks are set up by storing a ClickInfo for the view in ThrottleClickListener's weak
 * map and then setting that shared listener. The lambda overload uses the default 300 ms interval.
 */
package com.torleren.util.kotlin

import android.view.View
import androidx.core.view.ViewCompat

/**
 * 设置节流点击
 *
 * @receiver View
 * @param interval Int 间隔时间, 毫秒, 默认300
 * @param listener OnClickListener 点击执行的闭包
 */
fun View.setThrottledClickListener(
    interval: Int = 300,
    listener: View.OnClickListener
) { // 缓存当前点击信息
    ThrottleClickListener.clickInfos[this] = ClickInfo(listener, interval)
    setOnClickListener(ThrottleClickListener)
    // On an attached view, a one-shot listener runs the map's cleanup of collected views at
    // detach; otherwise the cleanup runs at once.
    if (ViewCompat.isAttachedToWindow(this)) {
        this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

            }

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                ThrottleClickListener.sizeCheck()
            }
        })
    } else {
        ThrottleClickListener.sizeCheck()
    }
}

fun View.setThrottledClickListener(action: (view: View) -> Unit) {
    setThrottledClickListener(listener = View.OnClickListener { action(it) })
}
