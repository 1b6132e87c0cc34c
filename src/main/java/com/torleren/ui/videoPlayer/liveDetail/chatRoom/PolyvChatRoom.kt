/*
 * Connects a live channel's chat to the ChatRoom interface through the Polyv chat manager. connect
 * initializes SdkInitializer for the channel, disconnects, re-registers the status logger and
 * messageHandler, then calls sendLogin. Incoming messages reach messageHandler, which forwards
 * events through a proxy built over listeners. The first entry of listeners, eventListener, turns
 * speech into danmaku, likes into viewer counts, and custom events into announcement, survey and
 * red envelope callbacks. Every callback starts as a shared no-op, so unset ones can still be
 * invoked.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import android.content.Context
import android.text.Spannable
import android.text.style.ImageSpan
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.chat.PolyvConnectStatusListener
import com.easefun.polyv.cloudclass.chat.PolyvLocalMessage
import com.easefun.polyv.cloudclass.chat.PolyvQuestionMessage
import com.easefun.polyv.cloudclass.chat.event.PolyvLikesEvent
import com.easefun.polyv.cloudclass.chat.event.PolyvSpeakEvent
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.module.EmptyCallback
import com.torleren.util.LogDispatcher
import com.torleren.util.ProxyFactory
import dorrobex.SdkInitializer
import org.json.JSONException
import org.json.JSONObject

class PolyvChatRoom(
    private val context: Context,
    private val liveDetailInfo: LiveDetailInfo
) : ChatRoom {
    private val logTag = "KW_PolyvLiveChatRoomClt"

    override var onError: (content: String) -> Unit = NoOpStringCallback.instance

    override var onDanmaku: (DanmakuInfo) -> Unit = NoOpDanmakuInfoCallback.instance

    /**
     * Not part of ChatRoom; it is invoked only from sendMessage, so it receives this client's own
     * chat messages and never messages from others.
     */
    var localDanmakuListener: (DanmakuInfo) -> Unit = NoOpLocalDanmakuCallback.instance

    override var onRadio: (String) -> Unit = NoOpAnnouncementCallback.instance

    override var onRedEnvelope: (RedEnvelopeModel) -> Unit = NoOpRedEnvelopeCallback.instance

    override var onSurvey: (LiveLotteryQuestionnaire) -> Unit = NoOpQuestionnaireCallback.instance

    /**
     * Receives the count from likes events; events whose nick equals the chat manager's own
     * nickname are ignored.
     */
    var viewerCountListener: (count: Int) -> Unit = NoOpIntCallback.instance

    val chatManager = PolyvChatManager.getInstance()

    /**
     * Only logs status changes; connect removes it before adding it, so repeated connects keep a
     * single registration.
     */
    private val connectStatusListener = PolyvConnectStatusListener { code, throwable ->
        LogDispatcher.info(logTag, code.toString(), throwable)
    }

    private val eventListener = object : ChatRoomEventListener {
        override fun onSpeak(event: PolyvSpeakEvent, sequence: CharSequence) {
            // Speech that arrives while the stream is not live is dropped entirely.
            if (!liveDetailInfo.isLiving) {
                return
            }
            // messages containing images are not shown as danmaku
            when (sequence) {
                is Spannable -> {
                    // Any ImageSpan anywhere in the text is enough to skip the message; a
                    // CharSequence that is not Spannable is never checked for images.
                    val spans = sequence.getSpans(0, sequence.length, ImageSpan::class.java)
                    if (!spans.isNullOrEmpty()) return
                }
                else -> {
                }
            }
            val user = event.user
            // staff messages are not shown as danmaku
            if (arrayOf("teacher", "manager", "assistant").contains(user.userType)) {
                return
            }

            // the user id carries a mid after "_mid"; "_reboot_1" marks messages that are skipped
            val mid = when {
                // For userId "u_mid42", split gives ["u", "42"], so mid is 42; "u_mid" and
                // "u_midx" fail toIntOrNull and fall back to 13, as does an id with neither
                // marker; "_mid" is tested first, so it wins when both markers appear.
                user.userId.contains("_mid") -> user.userId.split("_mid").getOrNull(1)
                    ?.toIntOrNull()
                    ?: 13
                // For "u_reboot_2" the suffix is not "1", so mid is 0; the return inside let exits
                // onSpeak, not just the when.
                user.userId.contains("_reboot_") -> {
                    user.userId.split("_reboot_").getOrNull(1)
                        ?.takeIf { it == "1" }
                        ?.let { return }
                    0
                }
                else -> 13
            }

            // sequence is passed on unchanged, so spans other than images stay in the danmaku
            // text.
            onDanmaku.invoke(DanmakuInfo(sequence, mid))
        }

        override fun onLikes(event: PolyvLikesEvent) {
            super.onLikes(event)
            if (chatManager.nickName != event.nick) {
                viewerCountListener.invoke(event.count)
            }
        }

        override fun onCustomEvent(event: String, data: String) {
            // Each branch expects JSON with a "data" object; bad JSON or a missing key raises
            // JSONException, and the event is then dropped without any callback.
            when (event) {
                "broadcasting" -> {
                    try {
                        val content =
                            JSONObject(data).getJSONObject("data").getString("content")
                        onRadio.invoke(content)
                    } catch (e: JSONException) {
                    }
                }
                "survey" -> {
                    try {
                        // The inner "data" object is serialized again and parsed by gson, so its
                        // field names must match the model class; the parcel branch works the same
                        // way.
                        val json =
                            JSONObject(data).getJSONObject("data").toString()
                        onSurvey.invoke(AppServiceLocator.gson.fromJson(json, LiveLotteryQuestionnaire::class.java))
                    } catch (e: JSONException) {
                    }
                }
                "parcel" -> {
                    try {
                        val json = JSONObject(data).getJSONObject("data").toString()
                        onRedEnvelope.invoke(AppServiceLocator.gson.fromJson(json, RedEnvelopeModel::class.java))
                    } catch (e: JSONException) {
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Starts with eventListener; messageHandler's proxy is built from this collection when the
     * room is constructed.
     */
    val listeners: MutableCollection<ChatRoomEventListener> = arrayListOf(eventListener)

    private val messageHandler =
        ChatRoomMessageListener(
            context,
            chatManager,
            ProxyFactory.createMulticastProxy(
                ChatRoomEventListener::class.java,
                listeners
            )
        )

    override fun sendLogin() {
        // With no signed-in user, uid and mid fall back to 0, and the name and avatar fall back to
        // null.
        val user = AppServiceLocator.userHolder.currentUser
        SdkInitializer.setUserInfo(
                user?.uid ?: 0,
                user?.mid ?: 0,
                user?.username,
                user?.headimgurl
        )

        chatManager.setAccountId(SdkInitializer.userId)
        // Scene "alone" logs in as "student"; any other scene value logs in as "slice".
        chatManager.userType = if (liveDetailInfo.scene == "alone") "student" else "slice"
        chatManager.login(
            SdkInitializer.getViewerId(),
            liveDetailInfo.channel,
            SdkInitializer.getNickName()
        )

    }

    /**
     * Type 1 sends a chat message and type 2 a question; any other type sends nothing and returns
     * false. A time greater than 0 counts as success.
     */
    override fun sendMessage(msg: String, type: Int, currentPosition: String): Boolean {
        val time = when (type) {
            1 -> chatManager.sendChatMessage(PolyvLocalMessage(msg))
            2 -> chatManager.sendQuestionMessage(PolyvQuestionMessage(msg))
            else -> 0
        }
        // only chat messages are reported and shown as danmaku
        if (type == 1 && time > 0) {
            // The report is enqueued with EmptyCallback, so its outcome does not change the return
            // value.
            AppServiceLocator.liveApi.addBulletScreen(
                    mapOf(
                            "aid" to liveDetailInfo.id.toString(),
                            "mid" to (AppServiceLocator.userHolder
                                    .currentUser?.mid).toString(),
                            "second" to currentPosition,
                            "content" to msg,
                            "roomid" to liveDetailInfo.channel.toString(),
                            "uid" to (AppServiceLocator.userHolder
                                    .currentUser?.uid).toString(),
                            "action" to liveDetailInfo.action.toString()
                    )
            ).enqueue(
                    EmptyCallback()
            )
            // mid falls back to 13 when no user is signed in, the same fallback onSpeak uses.
            val danmakuInfo = DanmakuInfo(
                    msg,
                    AppServiceLocator.userHolder.currentUser?.mid ?: 13,
                    0L
            )
            // Both danmaku callbacks get the same DanmakuInfo object, onDanmaku first.
            onDanmaku.invoke(danmakuInfo)
            localDanmakuListener.invoke(danmakuInfo)
        }
        return time > 0
    }

    override fun close(timeout: Long) {
    }

    /**
     * reconnect is not read; each call runs the full sequence, and the remove-then-add pairs leave
     * one registration of each listener.
     */
    override fun connect(reconnect: Boolean) {
        // Runs first so that SdkInitializer.userId, read two lines later and again in sendLogin,
        // refers to this channel's setup.
        SdkInitializer.initialize(liveDetailInfo.channel)
        chatManager.disconnect()
        chatManager.setAccountId(SdkInitializer.userId)
        chatManager.removeConnectStatusListener(connectStatusListener)
        chatManager.addConnectStatusListener(connectStatusListener)
        // messageHandler holds its own chatManager reference, which is refreshed here to this
        // room's manager.
        messageHandler.chatManager = chatManager
        chatManager.removeNewMessageListener(messageHandler)
        chatManager.addNewMessageListener(messageHandler)
        sendLogin()
    }

    override fun release() {
        // Only the manager is destroyed; the callbacks and listeners held by this room are left as
        // they are.
        chatManager.destroy()
    }

    fun sendLikes(count: Int) {
        // The second argument is an empty string; any likes event carrying this manager's nickname
        // is ignored in onLikes.
        chatManager.sendLikes(count, "")
    }

}
