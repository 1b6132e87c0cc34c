/*
 * Implements ChatRoom over a WebSocket managed by BaseWebSocketClient, with a keep-alive delay of
 * 20000 ms and a ping JSON as the heartbeat. Once a socket opens, it joins the room named
 * activity_ plus the live id and then logs in with the user's old ssid. Outgoing danmaku are built
 * as JSON from the current user and liveDetail. Incoming frames are routed by their method field
 * to the callback properties, which do nothing until the screen assigns them. liveDetail.isLiving
 * also decides how incoming danmaku are timed and which of them are shown.
 */
package com.torleren.ui.videoPlayer.liveDetail.chatRoom

import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.live.LiveLotteryQuestionnaire
import com.torleren.bean.live.RedEnvelopeModel
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.BaseWebSocketClient
import com.torleren.retrofitUtil.UrlConstants
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.put
import okhttp3.WebSocket
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONStringer

class ChatRoomClient(private val liveDetail: LiveDetailInfo) :
    ChatRoom,
    BaseWebSocketClient(AppServiceLocator.httpClient, UrlConstants.WS_URL, keepAliveDelayMs = 20000L) {

    private val tag = "KW_ChatRoomClient"

    private val userHolder = AppServiceLocator.userHolder

    override var onError: (String) -> Unit = {}
    override var onDanmaku: (DanmakuInfo) -> Unit = {}
    override var onRadio: (String) -> Unit = {}
    override var onRedEnvelope: (RedEnvelopeModel) -> Unit = {}
    override var onSurvey: (LiveLotteryQuestionnaire) -> Unit = {}

    override fun getHeartbeatMessage(): String = pingMessage

    private val pingMessage = "{\"method\":\"ping\"}"

    /**
     * Returns null when no user is logged in, and sendMessage turns that into false. Otherwise it
     * builds one JSON object with method message, type danmu, style normal and the playback second
     * passed in. The room id matches the one joined in onSocketOpen, and a nested user object
     * carries icon, name and uid.
     */
    private fun buildDanmuMessage(msg: String, currentPosition: String): String? {
        val user = userHolder.currentUser
        if (user == null) {
            return null
        }
        return JSONStringer().`object`().put("method", "message")
            .put("action", liveDetail.action).put("mid", user.mid).put("second", currentPosition)
            .put("room_id", "activity_${liveDetail.id}").put("type", "danmu").put("content", msg)
            .put("start_time", liveDetail.begin_timestamp).put("style", "normal").key("user").`object`()
            .put("icon", user.headimgurl).put("name", user.username).put("uid", user.uid)
            .endObject().endObject().toString()
    }

    /**
     * Sends on activeSocket. Nothing is sent when either that socket or the current user is null.
     */
    override fun sendLogin() = sendLogin(activeSocket)

    private fun sendLogin(socket: WebSocket?) {
        userHolder.currentUser?.let {
            socket?.send(
                JSONStringer().`object`().put("method", "login")
                    .put("user_id", userHolder.getOldSsid()).endObject().toString()
            )
        }
    }

    /**
     * With no socket, this calls connect(true) and returns false, so the caller must try again
     * later. It also returns false when no user is logged in. Otherwise it returns
     * WebSocket.send's result, which is false if the message could not be queued.
     */
    override fun sendMessage(msg: String, type: Int, currentPosition: String): Boolean {
        LogDispatcher.info(tag, "sendMsg ${activeSocket} ${userHolder.currentUser}")
        // Reads activeSocket once, so the null check and the send use the same socket.
        val socket = activeSocket
        if (socket == null) {
            connect(true)
            return false
        }

        val message = buildDanmuMessage(msg, currentPosition) ?: return false

        return socket.send(message)
    }

    override fun release() {
    }

    /**
     * Joins the room before logging in, and sends both on the socket passed in.
     */
    override fun onSocketOpen(webSocket: WebSocket) {
        webSocket.send(
            JSONStringer().`object`().put("method", "join_room")
                .put("room_id", "activity_${liveDetail.id}").endObject().toString()
        )
        sendLogin(webSocket)
    }

    override fun onMessageReceived(msg: String) {
        try {
            val json = JSONObject(msg)
            // optString gives an empty string for a missing key, so frames with no method, or an
            // unlisted one, match no branch and are ignored.
            when (json.optString("method")) {
                "error" -> {
                    onError(json.optString("msg"))
                }
                "radio" -> {
                    onRadio(json.optString("content"))
                }
                "message" -> {
                    val type = json.optString("type")
                    when (type) {
                        "text" -> {
                            val style = json.optString("style")
                            when (style) {
                                "common" -> {
                                    val danmakuInfo = AppServiceLocator.gson.fromJson(msg, DanmakuInfo::class.java)
                                    // While live, the time is zeroed; for example, a message with
                                    // time 5000 is delivered with time 0. On replay the stored
                                    // time is kept.
                                    val danmakuInfoReset = if (liveDetail.isLiving) danmakuInfo.copy(time = 0L) else danmakuInfo
                                    onDanmaku(danmakuInfoReset)
                                }

                                "admin" -> {

                                }
                            }
                        }

                        "danmu" -> {
                            //没有播放时，只显示自己的弹幕信息
                            if (!liveDetail.isLiving) {
                                // 没有播放,并且不是自己发的，就不显示
                                val user = userHolder.currentUser
                                // When not live, only the current user's own danmu pass. A missing
                                // user object or uid makes getJSONObject or getInt throw, which
                                // lands in the catch below. The return leaves onMessageReceived
                                // entirely.
                                if (user == null || user.uid != json.getJSONObject("user").getInt("uid")
                                ) {
                                    return
                                }
                            }
                            // While live, every danmu frame is delivered with its own time.
                            onDanmaku(AppServiceLocator.gson.fromJson(msg, DanmakuInfo::class.java))
                        }
                    }
                }
                "parcel" -> {
                    //宣布红包
                    onRedEnvelope(AppServiceLocator.gson.fromJson(msg, RedEnvelopeModel::class.java))
                }

                "survey" -> {
                    //问卷调查
                    onSurvey(AppServiceLocator.gson.fromJson(msg, LiveLotteryQuestionnaire::class.java))
                }

            }
        } catch (e: JSONException) {
            // Malformed JSON, or a missing user field in a danmu, ends here and is only logged; no
            // callback runs for that frame.
            LogDispatcher.error(tag, "parseMsg: ", e)
        }
    }

}
