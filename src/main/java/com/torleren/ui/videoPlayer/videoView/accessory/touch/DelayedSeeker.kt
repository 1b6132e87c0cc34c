/*
 * Debounces seeks: each request overwrites one stored position and restarts one delayed runnable
 * on the given handler.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.os.Handler
import android.widget.MediaController

/**
 * 延时seek：拖动过程中只记录最后的位置，停止拖动[delayMillis]毫秒后才真正seek，避免频繁seek
 */
abstract class DelayedSeeker(private val handler: Handler, private val delayMillis: Long = 300L) {

    /**
     * 执行seek的播放控制
     */
    abstract val control: MediaController.MediaPlayerControl

    private var pendingPosition = 0

    /**
     * A single shared instance, so removeCallbacks can find the pending seek.
     */
    private val seekRunnable = Runnable { control.seekTo(pendingPosition) }

    /**
     * 安排在[position]处seek，取代之前尚未执行的seek
     */
    fun scheduleSeek(position: Int) {
        pendingPosition = position
        handler.removeCallbacks(seekRunnable)
        // With the default delay, calls at 0 ms and 200 ms seek once, at 500 ms, to the second
        // position.
        handler.postDelayed(seekRunnable, delayMillis)
    }

    /**
     * 取消尚未执行的seek
     */
    fun cancel() {
        handler.removeCallbacks(seekRunnable)
    }
}
