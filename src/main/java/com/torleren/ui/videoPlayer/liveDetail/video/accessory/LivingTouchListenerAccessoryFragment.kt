package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.os.Bundle
import android.view.View
import com.torleren.ui.videoPlayer.videoView.accessory.touch.VideoTouchListenerAccessoryFragment
import ke.b_2

/**
 * @desc 两个状态任一为真时禁用触摸视图。
 */
class LivingTouchListenerAccessoryFragment : VideoTouchListenerAccessoryFragment(), b_2 {

    private var locked = false
    private var living = false
    override fun c0(): Boolean {
        return locked
    }

    override fun f0(value: Boolean) {
        locked = value
        updateEnabled()
    }

    override fun J(): Boolean {
        return living
    }

    override fun j0(value: Boolean) {
        living = value
        updateEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setters called before the view exists hit a null view, so the current flags are applied
        // here once.
        updateEnabled()
    }

    private fun updateEnabled() {
        // Touch is enabled only when neither flag is set.
        view?.isEnabled = !c0() && !J()
    }
}
