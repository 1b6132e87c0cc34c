/*
 * Turns a horizontal drag into a seek target and seeks only when the gesture ends. The start
 * position and per-pixel step are captured on the first scrubBy and reused until cleared.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.os.Handler
import android.view.View
import android.widget.MediaController

/**
 * 手势调节进度：滑动时只计算目标位置[pendingPosition]，手势结束（[resetPosition]）时才seek
 *
 * 滑过[view]的整个宽度对应[FULL_WIDTH_MS]（不超过总时长）
 */
abstract class ProgressSeekHelper(private val view: View?, private val handler: Handler) {

    companion object {
        const val FULL_WIDTH_MS = 120_000
    }

    /**
     * 执行seek的播放控制
     */
    abstract val control: MediaController.MediaPlayerControl

    /** 手势开始时的播放位置，-1表示没有进行中的调节 */
    private var startPosition = -1

    /** 每像素对应的毫秒数，0表示需要重新计算 */
    private var msPerPixel = 0f

    /**
     * 调节后的目标位置
     */
    var pendingPosition: Int = 0
        private set

    /**
     * 按自按下起的横向位移[offsetX]计算目标位置
     */
    fun scrubBy(offsetX: Float) {
        val duration = control.duration
        if (startPosition < 0) {
            startPosition = control.currentPosition
        }
        if (msPerPixel == 0f) {
            val width = view?.width?.takeIf { it > 0 } ?: 1
            // A 10-minute video on a 1200 px view gives 120000 / 1200 = 100 ms per pixel, and a 60
            // s video gives 50. A zero duration gives 0, so the step is computed again on the next
            // call.
            msPerPixel = minOf(duration, FULL_WIDTH_MS).toFloat() / width
        }
        // A start of 30000 ms and an offset of 300 px at 100 ms per pixel give 60000, which is
        // then clamped to the range from 0 to the duration.
        pendingPosition = (startPosition + offsetX * msPerPixel).toInt().coerceIn(0, maxOf(duration, 0))
    }

    /**
     * 手势结束：有调节时seek到目标位置，然后清除调节状态
     */
    fun resetPosition() {
        if (startPosition >= 0) {
            val target = pendingPosition
            // The target is copied, so later scrubs do not change the posted seek.
            handler.post { control.seekTo(target) }
        }
        startPosition = -1
    }

    /**
     * 视图尺寸变化后重新计算步长
     */
    fun resetProgressStep() {
        msPerPixel = 0f
    }
}
