package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.easefun.polyv.cloudclass.chat.event.PLVRewardEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvChatImgEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvCloseRoomEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvCustomerMessageEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvGongGaoEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLikesEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveContentEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent

/**
 * Chat room events, parsed by [ChatRoomMessageListener]. Every event is ignored unless overridden.
 */
interface ChatRoomEventListener {

    fun onSpeak(event: PolyvSpeakEvent, sequence: CharSequence) {}

    fun onChatImg(event: PolyvChatImgEvent) {}

    fun onCloseRoom(event: PolyvCloseRoomEvent) {}

    fun onReward(event: PLVRewardEvent) {}

    fun onCustomerMessage(event: PolyvCustomerMessageEvent) {}

    fun onRemoveHistory() {}

    fun onRemoveContent(event: PolyvRemoveContentEvent) {}

    /** @param refused true when the login was refused, false when this user was kicked out. */
    fun onKick(refused: Boolean) {}

    /** @param banned true when viewing is banned, false when it is allowed again. */
    fun onBanIp(banned: Boolean) {}

    fun onLikes(event: PolyvLikesEvent) {}

    fun onLogin(event: PolyvLoginEvent) {}

    fun onTAnswer(event: PolyvTAnswerEvent) {}

    fun onGongGao(event: PolyvGongGaoEvent) {}

    fun onRelogin() {}

    /**
     * A custom message (socket listen "customMessage"). By default it is handed on as a custom
     * event with its name and JSON data.
     */
    fun onCustomMessage(event: String, message: String) {
        onCustomEvent(event, message)
    }

    fun onCustomEvent(event: String, data: String) {}
}
