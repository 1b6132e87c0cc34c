package com.torleren.ui.videoPlayer.videoView.accessory.touch

import android.view.MotionEvent
import android.view.View

/**
 * 播放器上的一种滑动手势（调节进度、音量等）
 */
interface TouchAction {

    /**
     * 手势开始滑动时询问是否由本动作处理：[distanceX]/[distanceY]为自按下起的位移，[down]为按下事件
     */
    fun accept(view: View, down: MotionEvent, distanceX: Float, distanceY: Float): Boolean

    /**
     * 滑动中：[distanceX]/[distanceY]为自按下起的位移
     */
    fun onMove(view: View, distanceX: Float, distanceY: Float)
}
