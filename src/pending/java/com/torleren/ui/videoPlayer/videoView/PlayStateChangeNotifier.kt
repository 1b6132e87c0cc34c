/*
 * Turns player state changes into VideoPlayStateChangedEvent posts on the event bus, tagged with
 * this session id.
 */
package com.torleren.ui.videoPlayer.videoView

import com.torleren.bean.event.VideoPlayStateChangedEvent

import app.common.util.EventBus
import app.common.player.state.PlayStateListener

/**
 * 通过事件总线发送播放状态变更通知。
 * */
class PlayStateChangeNotifier(private val sessionId: Long) : PlayStateListener {

    override fun onPlayStateChanged(oldState: Int, newState: Int) {
        // Only newState matters here: -1, 0, 4 and 5 post isPaused as true, and any other value
        // posts false. oldState is ignored.
        val isPaused =
            when (newState) {
                -1,
                0,
                4,
                5,
                -> {
                    true
                }
                else -> {
                    false
                }
            }
        EventBus.getDefault().post(VideoPlayStateChangedEvent(sessionId, isPaused))
    }
}
