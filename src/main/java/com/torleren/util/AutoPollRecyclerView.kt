/*
 * Scrolls the list by one pixel on both axes roughly every frame through a self-reposting
 * Runnable, gated by the running flag. Attaching to a window starts it, a touch down pauses it,
 * lifting or cancelling resumes it while attached, and detaching stops it.
 */
package com.torleren.util

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动缓慢滚动的 RecyclerView：附加到窗口后开始滚动，按住时暂停，松手后继续，离开窗口时停止
 */
class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var running = false

    private val pollTask = object : Runnable {
        override fun run() {
            // Checks the flag first, so once stop has run no further repost happens.
            if (!running) return
            scrollBy(STEP_PX, STEP_PX)
            postDelayed(this, DELAY_MILLIS)
        }
    }

    /** 开始自动滚动 */
    fun start() {
        // Stopping first removes any pending run, so repeated start calls keep only one chain of
        // posts.
        if (running) stop()
        running = true
        postDelayed(pollTask, DELAY_MILLIS)
    }

    /** 停止自动滚动 */
    fun stop() {
        running = false
        removeCallbacks(pollTask)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        start()
    }

    override fun onDetachedFromWindow() {
        stop()
        super.onDetachedFromWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> stop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isAttachedToWindow) start()
        }
        return super.onTouchEvent(e)
    }

    private companion object {
        const val DELAY_MILLIS = 16L
        const val STEP_PX = 1
    }
}
