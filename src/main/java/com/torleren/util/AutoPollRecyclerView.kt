package com.torleren.util

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 自动滚动的列表：挂到窗口后每帧滚动一小段，手指按下时暂停，抬起后继续。
 */
open class AutoPollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    private var running = false

    private val pollTask = object : Runnable {
        override fun run() {
            if (!running) return
            scrollBy(STEP, STEP)
            postDelayed(this, DELAY_MS)
        }
    }

    fun start() {
        if (running) return
        running = true
        postDelayed(pollTask, DELAY_MS)
    }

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

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> stop()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> start()
        }
        return super.onTouchEvent(e)
    }

    private companion object {
        const val STEP = 2
        const val DELAY_MS = 16L
    }
}
