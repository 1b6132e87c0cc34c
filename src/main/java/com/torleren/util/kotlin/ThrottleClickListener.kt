/*
 * One shared listener throttles clicks per view, using the ClickInfo stored for that view in a
 * weak map.
 */
package com.torleren.util.kotlin

import android.view.View
import java.util.WeakHashMap

/**
 * 节流点击的实现
 */
internal object ThrottleClickListener : View.OnClickListener {
    val clickInfos = WeakHashMap<View, ClickInfo>()
    fun sizeCheck() {
        // 读取 size 会让 WeakHashMap 清理已回收的 View
        clickInfos.size
    }
    override fun onClick(v: View?) {
        val info = clickInfos[v ?: return] ?: return
        val curTime = System.currentTimeMillis()
        // With interval 300 and an accepted click at 1000 ms, a click at 1200 is dropped.
        if (curTime - info.lastClickTime < info.interval) {
            return
        }
        info.lastClickTime = curTime
        info.listener.onClick(v)
    }
}
