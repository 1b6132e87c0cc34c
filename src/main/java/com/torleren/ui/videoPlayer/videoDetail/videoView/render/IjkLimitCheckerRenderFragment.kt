/*
 * Renders with resolution switching like its parent, but wraps the parent's player control so
 * seeks cannot pass the preview cap. Every call goes unchanged to the inner control except seekTo,
 * which is clamped to LIMIT_MILLIS.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.render

import android.widget.MediaController
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.LimitHintAccessoryFragment.Companion.LIMIT_MILLIS
import com.torleren.ui.videoPlayer.videoView.render.IjkResolutionSwitchRenderFragment
import kotlin.math.min

/**
 * 支持清晰度切换的渲染器实现，限制试用。
 */
class IjkLimitCheckerRenderFragment : IjkResolutionSwitchRenderFragment() {

    /**
     * Built lazily once, so every caller shares one wrapper around the control that super
     * provides.
     */
    override val playerControl: MediaController.MediaPlayerControl by lazy {
        val control = super.playerControl
        object : MediaController.MediaPlayerControl {
            override fun getBufferPercentage(): Int {
                return control.bufferPercentage
            }

            override fun getCurrentPosition(): Int {
                return control.currentPosition
            }

            override fun getDuration(): Int {
                return control.duration
            }

            override fun isPlaying(): Boolean {
                return control.isPlaying
            }

            override fun pause() {
                control.pause()
            }

            override fun seekTo(i: Int) {
                // Example: seekTo(400000) becomes seekTo(300000). That lands exactly on the cap,
                // so the limit checker's >= test pauses playback.
                control.seekTo(min(LIMIT_MILLIS.toInt(), i))
            }

            override fun start() {
                control.start()
            }

            override fun canPause(): Boolean {
                return control.canPause()
            }

            override fun canSeekBackward(): Boolean {
                return control.canSeekBackward()
            }

            override fun canSeekForward(): Boolean {
                return control.canSeekForward()
            }

            override fun getAudioSessionId(): Int {
                return control.audioSessionId
            }
        }
    }
}
