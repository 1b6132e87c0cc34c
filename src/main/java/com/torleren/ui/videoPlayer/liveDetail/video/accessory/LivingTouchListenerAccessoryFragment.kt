/*
 * Disables its own view while touch is locked or the content is living. Each setter stores its
 * flag and recomputes enabled. onViewCreated reapplies both flags.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.os.Bundle
import android.view.View
import com.torleren.ui.videoPlayer.videoView.accessory.touch.VideoTouchListenerAccessoryFragment

/**
 * @desc 两个状态任一为真时禁用触摸视图。
 */
class LivingTouchListenerAccessoryFragment : VideoTouchListenerAccessoryFragment(), TouchLockState {

    private var touchLocked = false
    private var living = false
    override fun isTouchLocked(): Boolean {
        return touchLocked
    }

    override fun setTouchLocked(value: Boolean) {
        touchLocked = value
        updateEnabled()
    }

    override fun isLiving(): Boolean {
        return living
    }

    override fun setLiving(value: Boolean) {
        living = value
        updateEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateEnabled()
    }

    private fun updateEnabled() {
        // Before the view exists this does nothing, which is why onViewCreated calls it again to
        // apply flags set earlier.
        view?.isEnabled = !isTouchLocked() && !isLiving()
    }
}
