/*
 * Small stateless Kotlin extensions that give view and Choreographer calls lambda-based or
 * null-tolerant forms, each forwarding to a single underlying call or a simple child scan.
 */
package com.torleren.util.kotlin

import android.os.Build
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi


/**
 * @see android.view.Choreographer.postFrameCallbackDelayed
 */
@RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
inline fun Choreographer.postFrameCallbackDelayed(delayMillis: Long,
                crossinline block: (frameTimeNanos: Long) -> Unit) {
    // The anonymous FrameCallback forwards the frame time to the inlined block; crossinline is
    // needed because the block runs inside another object and so cannot return from the caller.
    postFrameCallbackDelayed(object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) = block(frameTimeNanos)
    }, delayMillis)
}

/**
 * 将此View从它的父布局中移除。如果失败则静默处理
 */
fun View?.removeSelfFromParent() {
    (this?.parent as? ViewGroup)?.removeView(this)
}

/**
 * 检查View.getContext()对应的Activity是否已经在执行销毁操作
 * @see isActivityDestroyed
 */
fun View.checkContextIsDestroyed(): Boolean = context.isActivityDestroyed()

/**
 * 通过id寻找ViewGroup下的一级子View。如果找不到则返回null
 * @receiver ViewGroup
 * @param id Int
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.findChildById(id: Int): T? {
    //循环一次遍历子View
    var childCount = childCount
    // Only direct children are scanned, in index order, so the first child with a matching id wins
    // and nested descendants are never searched; the cast to T is unchecked.
    for (position in 0 until childCount) {
        //取出View
        val childView = getChildAt(position)
        //判断
        if (childView.id == id) {
            //通过id寻找
            return childView as T
        }
    }
    // Also reached when the group has no children.
    return null
}
