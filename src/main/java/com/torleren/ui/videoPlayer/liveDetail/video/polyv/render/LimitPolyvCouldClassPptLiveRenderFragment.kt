/*
 * A PPT live renderer whose MediaPlayerControl wraps the parent's control and forwards every call
 * unchanged except seekTo, which caps the target position. The wrapper is built once, on first
 * access.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.widget.MediaController
import kotlin.math.min

internal class LimitPolyvCouldClassPptLiveRenderFragment : PolyvCouldClassPptLiveRenderFragment() {

    override val playerControl: MediaController.MediaPlayerControl
        get() = limitedControl.value

    private val limitedControl: Lazy<MediaController.MediaPlayerControl> = lazy {
        // The parent's control is captured once at first access, and the wrapper keeps using that
        // same instance.
        val control = super.playerControl
        object : MediaController.MediaPlayerControl {

            override fun canPause(): Boolean = control.canPause()

            override fun canSeekBackward(): Boolean = control.canSeekBackward()

            override fun canSeekForward(): Boolean = control.canSeekForward()

            override fun getAudioSessionId(): Int = control.audioSessionId

            override fun getBufferPercentage(): Int = control.bufferPercentage

            override fun getCurrentPosition(): Int = control.currentPosition

            override fun getDuration(): Int = control.duration

            override fun isPlaying(): Boolean = control.isPlaying

            override fun pause() = control.pause()

            // 最多只能拖动到600000毫秒
            override fun seekTo(pos: Int) = control.seekTo(min(600_000, pos))

            override fun start() = control.start()

        }
    }
}
