/*
 * Defines what a live chat room connection offers the live detail screen. It has callback slots
 * the implementation invokes for errors, danmaku, broadcast text, red envelopes and surveys, plus
 * calls to log in, send, connect, close and release.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.video.DanmakuInfo

/**
 * 章节：直播详情/聊天室
 */
interface ChatRoom {

    var onError: (String) -> Unit
    var onDanmaku: (DanmakuInfo) -> Unit
    var onRadio: (String) -> Unit
    var onRedEnvelope: (model: RedEnvelopeModel) -> Unit

    var onSurvey: (model: LiveLotteryQuestionnaire) -> Unit

    fun sendLogin()

    /**
     * ChatRoomClient returns false when there is no socket or no logged-in user.
     */
    fun sendMessage(msg: String, type: Int, currentPosition: String):Boolean

    fun connect(force: Boolean)

    fun close(delayMillis: Long)

    fun release()

    companion object {
        const val MODE_SINGLE = 1
        const val MODE_MULTI = 2
    }

}
