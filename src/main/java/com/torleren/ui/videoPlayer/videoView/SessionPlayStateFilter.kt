/*
 * Lets through only play state events whose session id equals the given one, so each player sees
 * just its own.
 */
package com.torleren.ui.videoPlayer.videoView

import com.torleren.bean.event.PlayStateEvent

import io.reactivex.functions.Predicate

/**
 * 播放状态会话过滤器。
 * */
class SessionPlayStateFilter<T>(private val sessionId: Long) : Predicate<PlayStateEvent> {

    override fun test(t: PlayStateEvent): Boolean = t.sessionId == sessionId
}
