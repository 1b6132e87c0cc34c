/*
 * Takes the chat room's incoming messages as a raw JSON string plus two type tags, turns each into
 * the matching Polyv event object with the shared Gson from AppServiceLocator, and passes it to
 * the ChatRoomEventListener given at construction. A message whose customType is "customMessage"
 * skips parsing and goes through as the raw string. For the rest, the type string picks both the
 * event class and the listener callback. Kick, login, answer and relogin events are forwarded only
 * when the user id in the payload equals chatManager.userId. Types not listed in the when block
 * are logged and then dropped.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.content.Context
import density.DensityUtils
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2
import com.easefun.polyv.cloudclass.chat.event.PLVRewardEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvBanIpEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvChatImgEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvCloseRoomEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvCustomerMessageEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvGongGaoEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvKickEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLikesEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvLoginRefuseEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvReloginEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveContentEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvRemoveHistoryEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvTAnswerEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvUnshieldEvent
import com.torleren.base.app.AppServiceLocator
import com.torleren.util.LogDispatcher
import span.toSpan

/**
 * 将聊天室的新消息按事件类型解析，并分发给 [ChatRoomEventListener]
 */
class ChatRoomMessageListener(
    val context: Context,
    var chatManager: PolyvChatManager,
    val eventListener: ChatRoomEventListener
) : PolyvNewMessageListener2() {

    /**
     * Fixed tag for every log line this listener writes through LogDispatcher.
     */
    companion object {
        const val TAG = "KW_PolyvNewMessageLis"
    }

    /**
     * Empty because this class keeps no state beyond its three constructor references.
     */
    override fun onDestroy() {

    }

    /**
     * customType is checked before type, so a custom message is never matched against the built-in
     * type names below.
     */
    override fun onNewMessage(message: String, type: String, customType: String) {
        // Logs each message with its full payload before any parsing, so a payload that fails to
        // parse still appears in the log.
        LogDispatcher.info(TAG, "onNewMessage: $customType $type $message ")
        //自定义消息
        if ("customMessage" == customType) {
            // The raw JSON string is passed on unparsed, so the listener has to decode custom
            // payloads itself.
            eventListener.onCustomMessage(type, message)
        } else {
            when (type) {
                //图片消息事件
                "CHAT_IMG" -> {
                    // Gson throws on malformed JSON and no branch here catches it, so a parse
                    // failure goes up to whoever called onNewMessage.
                    eventListener.onChatImg(AppServiceLocator.gson.fromJson(message, PolyvChatImgEvent::class.java))
                }
                //关闭直播间事件
                "CLOSEROOM" -> {
                    eventListener.onCloseRoom(AppServiceLocator.gson.fromJson(message, PolyvCloseRoomEvent::class.java))
                }
                //打赏事件
                "REWARD" -> {
                    eventListener.onReward(AppServiceLocator.gson.fromJson(message, PLVRewardEvent::class.java))
                }
                //客服消息事件
                "CUSTOMER_MESSAGE" -> {
                    eventListener.onCustomerMessage(AppServiceLocator.gson.fromJson(message, PolyvCustomerMessageEvent::class.java))
                }
                //如果是移除历史消息事件
                "REMOVE_HISTORY" -> {
                    val polyvRemoveHistoryEvent = AppServiceLocator.gson.fromJson(message, PolyvRemoveHistoryEvent::class.java)
                    // The callback takes no arguments, so nothing from the parsed payload reaches
                    // the listener.
                    eventListener.onRemoveHistory()
                }
                //如果是移除消息事件
                "REMOVE_CONTENT" -> {
                    eventListener.onRemoveContent(AppServiceLocator.gson.fromJson(message, PolyvRemoveContentEvent::class.java))
                }
                //如果有新的踢人事件
                "KICK" -> {
                    val polyvKickEvent = AppServiceLocator.gson.fromJson(message, PolyvKickEvent::class.java)
                    //只处理当前用户被踢出的情况
                    if (chatManager.userId == polyvKickEvent.user.userId) {
                        // false tells the listener this is a kick, as opposed to the login refusal
                        // below, which calls the same method with true.
                        eventListener.onKick(false)
                    }
                }
                //如果禁止观看事件
                "BANIP" -> {
                    val polyvBanIpEvent = AppServiceLocator.gson.fromJson(message, PolyvBanIpEvent::class.java)
                    // The payload is not compared with the current user, so every BANIP event
                    // reports a ban; UNSHIELD clears it through the same callback with false.
                    eventListener.onBanIp(true)
                }
                //点赞事件
                "LIKES" -> {
                    eventListener.onLikes(AppServiceLocator.gson.fromJson(message, PolyvLikesEvent::class.java))
                }
                //登陆事件
                "LOGIN" -> {
                    val polyvLoginEvent = AppServiceLocator.gson.fromJson(message, PolyvLoginEvent::class.java)
                    // Login events for other viewers are ignored, so onLogin fires only for this
                    // user's own login.
                    if (chatManager.userId == polyvLoginEvent.user.userId) {
                        eventListener.onLogin(polyvLoginEvent)
                    }
                }
                //发言事件
                "SPEAK" -> {
                    val polyvSpeakEvent = AppServiceLocator.gson.fromJson(message, PolyvSpeakEvent::class.java)
                    // Only the first entry of values is rendered, so values must hold at least one
                    // element; 14 dp is converted to pixels as the span size.
                    val toSpan = polyvSpeakEvent.values[0].toSpan(DensityUtils.dp2px(context, 14f), false, context)
                    eventListener.onSpeak(polyvSpeakEvent, toSpan)
                }
                //登陆拒绝事件
                "LOGIN_REFUSE" -> {
                    val polyvLoginRefuseEvent = AppServiceLocator.gson.fromJson(message, PolyvLoginRefuseEvent::class.java)

                    // Reuses onKick with true so the listener can tell a refused login apart from
                    // a kick.
                    eventListener.onKick(true)
                }
                //回答事件
                "T_ANSWER" -> {
                    val polyvTanswerEvent = AppServiceLocator.gson.fromJson(message, PolyvTAnswerEvent::class.java)
                    //只处理回答给当前用户的消息
                    if (chatManager.userId == polyvTanswerEvent.s_userId) {
                        eventListener.onTAnswer(polyvTanswerEvent)
                    }
                }
                //允许观看事件
                "UNSHIELD" -> {
                    val polyvUnshieldEvent = AppServiceLocator.gson.fromJson(message, PolyvUnshieldEvent::class.java)

                    eventListener.onBanIp(false)
                }
                //公告事件
                "GONGGAO" -> {
                    eventListener.onGongGao(AppServiceLocator.gson.fromJson(message, PolyvGongGaoEvent::class.java))
                }
                //被挤掉线事件
                "RELOGIN" -> {
                    val polyvReLoginEvent = AppServiceLocator.gson.fromJson(message, PolyvReloginEvent::class.java)
                    // Fires only when the displaced session belongs to the current user; relogins
                    // by other users are ignored.
                    if (chatManager.userId == polyvReLoginEvent.user.userId) {
                        eventListener.onRelogin()
                    }
                }
            }
        }
    }
}
