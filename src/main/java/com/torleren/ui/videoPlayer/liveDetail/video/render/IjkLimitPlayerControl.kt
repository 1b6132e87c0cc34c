/*
 * Wraps a MediaPlayerControl and forwards every call unchanged except seekTo, whose target is
 * capped at LIMIT_POSITION_MS (600,000 ms, ten minutes). Callers still see the real position and
 * duration, so this class holds only seeking below the cap, not normal playback.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.render

import android.widget.MediaController

import kotlin.math.min

/**
 * 限制Ijk播放器seekTo的位置不超过10分钟，其余操作直接转发。
 */
class IjkLimitPlayerControl(private val control: MediaController.MediaPlayerControl) : MediaController.MediaPlayerControl {

    /**
     * 10分钟
     */
    private val LIMIT_POSITION_MS = 600_000

    /**
     * min keeps the smaller value: seekTo(900_000) reaches the wrapped control as 600_000, while
     * seekTo(120_000) passes through unchanged; values below zero are passed on as they are.
     */
    override fun seekTo(i: Int) {
        control.seekTo(min(LIMIT_POSITION_MS, i))
    }

    override fun getCurrentPosition(): Int {
        return control.getCurrentPosition()
    }

    override fun pause() {
        control.pause()
    }

    override fun getDuration(): Int {
        return control.getDuration()
    }

    override fun start() {
        control.start()
    }

    override fun isPlaying(): Boolean {
        return control.isPlaying()
    }

    override fun getBufferPercentage(): Int {
        return control.getBufferPercentage()
    }

    override fun canPause(): Boolean {
        return control.canPause()
    }

    override fun canSeekForward(): Boolean {
        return control.canSeekForward()
    }

    override fun canSeekBackward(): Boolean {
        return control.canSeekBackward()
    }

    override fun getAudioSessionId(): Int {
        return control.getAudioSessionId()
    }
}
