package com.torleren.util

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

class ViewGroupTouchListener(private val viewGroup: ViewGroup) : View.OnTouchListener {
    /**
     * Called when a touch event is dispatched to a view. This allows listeners to
     * get a chance to respond before the target view.
     *
     * @param v     The view the touch event has been dispatched to.
     * @param event The MotionEvent object containing full information about the event.
     * @return True if the listener has consumed the event, false otherwise.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when {
            event.action == MotionEvent.ACTION_DOWN -> {
                //判断点击位置是否处于第一个子控件的水平范围内
                val view = viewGroup.getChildAt(0)
                // DOWN is handled only when x lies strictly between the first child's left and
                // right edges. Otherwise false lets the view handle it.
                return (event.x < view.right && event.x > view.left)
            }

            event.action == MotionEvent.ACTION_MOVE -> {
                // 为滑动手势
                // 遍历容器子控件，判断手势落在哪个子控件上，触发子控件点击事件
                val y = event.y
                // The same child can be clicked on every MOVE event while the finger stays within
                // its vertical bounds.
                for (i in 0 until viewGroup.childCount - 0) {
                    val ll = viewGroup.getChildAt(i)
                    if (ll.top < y && ll.bottom > y) {
                        ll.performClick()
                    }
                }
                return true
            }

            else -> {
                // UP, CANCEL and other actions are never consumed here.
                return false
            }
        }
    }
}
