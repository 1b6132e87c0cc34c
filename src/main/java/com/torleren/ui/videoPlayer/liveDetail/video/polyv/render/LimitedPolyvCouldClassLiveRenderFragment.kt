/*
 * Live render fragment whose player control limits seeking by wrapping the base control in
 * LimitedLiveControl.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.widget.MediaController.MediaPlayerControl

/**
 * 限制了拖动范围（最大10分钟）的直播
 */
class LimitedPolyvCouldClassLiveRenderFragment : PolyvCouldClassLiveRenderFragment() {

    private val controlLazy: MediaPlayerControl by lazy {
        // The base control is read and wrapped once, on first access; every later read returns
        // this same wrapper.
        LimitedLiveControl(super.playerControl)
    }

    override val playerControl: MediaPlayerControl get() = controlLazy
}
