/*
 * Playback render fragment whose player control limits seeking by wrapping the base control in
 * LimitedPlaybackControl.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.widget.MediaController.MediaPlayerControl

/**
 * 限制了拖动范围（最大10分钟）的回放
 */
class LimitedPolyvCouldClassPlaybackRenderFragment : PolyvCouldClassPlaybackRenderFragment() {

    private val controlLazy: MediaPlayerControl by lazy {
        // The base control, a PlaybackAccessory, is wrapped once on first access and then reused.
        LimitedPlaybackControl(super.playerControl)
    }

    override val playerControl: MediaPlayerControl get() = controlLazy
}
