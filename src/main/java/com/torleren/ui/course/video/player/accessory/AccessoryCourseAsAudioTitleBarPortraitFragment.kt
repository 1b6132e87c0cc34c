/*
 * Portrait title bar for playing a video section as audio: it keeps the parent portrait title bar
 * and hides the speed and cast buttons.
 */
package com.torleren.ui.course.video.player.accessory

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible

/**
 * 播放器-视频小节页面-当作音频播放-半屏-标题栏
 */
class AccessoryCourseAsAudioTitleBarPortraitFragment : AccessoryCourseTitleBarPortraitFragment() {

    /**
     * This hides the buttons after super, so they stay hidden whatever the parent's setup has just
     * set.
     */
    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        binding.ivSpeed.isVisible = false
        binding.ivDlna.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivSpeed.isVisible = false
        binding.ivDlna.isVisible = false
    }
}
