/*
 * Claims mostly horizontal drags and passes the offset from the press to two hooks that subclasses
 * may override.
 */
package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs

/**
 * 横向滑动调节播放进度
 */
abstract class SeekTouchListener(context: Context) : TouchAction {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Needs horizontal travel past the system touch slop and larger than vertical travel; an equal
     * split is not claimed.
     */
    override fun accept(view: View, down: MotionEvent, distanceX: Float, distanceY: Float): Boolean =
        abs(distanceX) > touchSlop && abs(distanceX) > abs(distanceY)

    override fun onMove(view: View, distanceX: Float, distanceY: Float) {
        onSeekProgress(distanceX)
        // Both hooks get the same offset, progress first.
        onScroll(distanceX)
    }

    /**
     * 横向位移[distanceX]（自按下起）
     */
    open fun onSeekProgress(distanceX: Float) {
    }

    /**
     * 同[onSeekProgress]，滑动位移
     */
    open fun onScroll(distanceX: Float) {
    }
}
