/*
 * Wraps another MediaPlayerControl and forwards every call to it unchanged, except seekTo, which
 * caps the seek target at maxSeek.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import android.widget.MediaController.MediaPlayerControl

/**
 * 限制了拖动范围（最大10分钟）
 */
internal class LimitedLiveControl(private val control: MediaPlayerControl) : MediaPlayerControl {
    /**
     * 最大直播可拖动10分钟
     */
    private val maxSeek = 1000 * 60 * 10
    override fun start() = control.start()

    override fun pause() = control.pause()

    override fun getDuration(): Int = control.duration

    override fun getCurrentPosition(): Int = control.currentPosition

    /**
     * minOf caps only the upper end: pos 750000 becomes 600000 (10 minutes in ms), while pos 30000
     * passes through as 30000.
     */
    override fun seekTo(pos: Int) = control.seekTo(minOf(maxSeek, pos))

    override fun isPlaying(): Boolean = control.isPlaying

    override fun getBufferPercentage(): Int = control.bufferPercentage

    override fun canPause(): Boolean = control.canPause()

    override fun canSeekBackward(): Boolean = control.canSeekBackward()

    override fun canSeekForward(): Boolean = control.canSeekForward()

    override fun getAudioSessionId(): Int = control.audioSessionId

}
