/*
 * Landscape title bar for playing a video section as audio: it keeps the parent title bar and
 * hides both the audio and cast buttons.
 */
package com.torleren.ui.course.video.player.accessory

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible

/**
 * 播放器-视频小节页面-当作音频播放-全屏-标题栏
 */
class AccessoryCourseAsAudioTitleBarLandscapeFragment : AccessoryCourseTitleBarLandscapeFragment() {

    /**
     * This hides the buttons after super, because the parent sets cast visibility there, so the
     * hide must come last.
     */
    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        binding.ivAudio.isVisible = false
        binding.ivDlna.isVisible = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivAudio.isVisible = false
        binding.ivDlna.isVisible = false
    }
}
