/*
 * At the start of each gesture, asks the view's parent chain not to intercept the rest of it, and
 * returns false so the view still handles the event itself.
 */
package adsupport

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * 触摸时禁止父布局拦截事件（如外层的手势或滑动），事件本身仍交给 view 处理（点击照常生效）
 */
object TouchBlocker : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Set only on DOWN, because a ViewGroup clears this flag when a gesture starts or ends.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            v.parent?.requestDisallowInterceptTouchEvent(true)
        }
        return false
    }
}
