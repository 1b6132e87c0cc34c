/*
 * Forwards every MediaPlayerControl call to the wrapped controller except start, which subclasses
 * gate through runWhenReady; the first start runs onDeferredStart instead of the controller's own
 * start.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.widget.MediaController.MediaPlayerControl

/**
 * 委托的MediaPlayerControl。
 */
internal abstract class DelegatingMediaPlayerControl(
    private val controller: MediaPlayerControl
) : MediaPlayerControl {

    /**
     * 首次[start]是否仍待处理。
     */
    open var isStartPending = true

    override fun canPause(): Boolean = controller.canPause()

    override fun canSeekBackward(): Boolean = controller.canSeekBackward()

    override fun canSeekForward(): Boolean = controller.canSeekForward()

    override fun getAudioSessionId(): Int = controller.audioSessionId

    override fun getBufferPercentage(): Int = controller.bufferPercentage

    override fun getCurrentPosition(): Int = controller.currentPosition

    override fun getDuration(): Int = controller.duration

    override fun isPlaying(): Boolean = controller.isPlaying

    override fun pause() = controller.pause()

    override fun seekTo(pos: Int) = controller.seekTo(pos)

    override fun start() {
        // While the first start is pending, onDeferredStart runs once the subclass reports ready,
        // and the flag is cleared only after it, inside that callback.
        if (isStartPending) {
            runWhenReady {
                onDeferredStart()
                isStartPending = false
            }
        } else if (!controller.isPlaying) {
            runWhenReady(controller::start)
        }
    }

    /**
     * 实现当该控制对象准备完毕时回调[action]表示完成准备。
     */
    abstract fun runWhenReady(action: () -> Unit): Unit

    /**
     * 处理首次的[start]。
     */
    abstract fun onDeferredStart(): Unit
}
