/*
 * Routes each touch gesture on the player view to at most one handler. A copy of the down event
 * anchors the offsets. On the first move, the first TouchAction whose accept returns true owns the
 * rest of the gesture, unless a long press was seen first. Lifting or cancelling calls
 * onEndCallback only when something handled the gesture.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner

/**
 * 播放器视图的触摸分发：滑动开始时交给第一个接受的[TouchAction]，手势结束时回调[onEndCallback]。
 * 可另外设置[GestureDetector]（如长按）。
 */
class TouchGestureListener(
    private val lifecycleOwner: LifecycleOwner,
    private val view: View,
    private val onEndCallback: () -> Unit,
    private val touchFunctions: Array<TouchAction>
) : View.OnTouchListener {

    private var down: MotionEvent? = null
    private var active: TouchAction? = null
    private var detector: GestureDetector? = null
    private var onlyOnTouchPlaying = false
    private var detected = false

    /**
     * 额外的手势识别（长按等）；[onlyOnTouchPlaying]为true时，只在按下的手势中识别
     */
    fun setupGestureDetector(context: Context, onlyOnTouchPlaying: Boolean, listener: GestureDetector.SimpleOnGestureListener) {
        this.onlyOnTouchPlaying = onlyOnTouchPlaying
        detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onLongPress(e: MotionEvent) {
                // A long press counts only while no swipe action owns the gesture.
                if (active == null) {
                    detected = true
                    listener.onLongPress(e)
                }
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // A disabled view leaves every event to the view's own handling.
        if (!v.isEnabled) return false
        detector?.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                down?.recycle()
                // A copy is kept because the framework reuses the passed event object.
                down = MotionEvent.obtain(event)
                active = null
                detected = false
            }
            MotionEvent.ACTION_MOVE -> {
                val start = down ?: return false
                val dx = event.x - start.x
                val dy = event.y - start.y
                if (active == null && !detected) {
                    // Array order decides which action wins when several accept.
                    active = touchFunctions.firstOrNull { it.accept(view, start, dx, dy) }
                }
                active?.onMove(view, dx, dy)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val handled = active != null || detected
                active = null
                detected = false
                down?.recycle()
                down = null
                if (handled) {
                    onEndCallback()
                    return true
                }
            }
        }
        // True consumes the event; on a down this is always false, so the view's own handling
        // still runs.
        return active != null || detected
    }
}
