/*
 * Keeps one OkHttp WebSocket to a fixed address alive, with a heartbeat and automatic
 * reconnection, and leaves the heartbeat text and the handling of incoming messages to subclasses.
 * connect creates the socket. Its listener records the socket on open and starts the heartbeat
 * loop. On close or failure it clears state and schedules another connect one second later.
 * Delayed work runs on a main-looper Handler, tagged with the three tokens so each kind can be
 * cancelled in one call. close stops the socket and marks the close as user-made so the listener
 * does not reconnect.
 */
package com.torleren.retrofitUtil

import android.os.Handler
import android.os.Looper
import androidx.core.os.postDelayed
import com.torleren.util.LogDispatcher
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * WebSocket封装类。
 *
 * @param okHttpClient
 * @param address WebSocket连接地址
 * @param keepAliveDelayMs 发送心跳包的间隔
 * */
abstract class BaseWebSocketClient(
    internal val okHttpClient: OkHttpClient,
    internal val address: String,
    internal val keepAliveDelayMs: Long // 心跳发送间隔
) {

    companion object {
        internal const val TAG = "KW_BaseWebSocketClient"
        /**
         * These tokens tag posted Runnables, so removeCallbacksAndMessages can drop just the
         * heartbeat, reconnect or delayed-close tasks.
         */
        const val SEND_MSG_TOKEN = "sendMsg"
        const val CONNECT_TOKEN = "connect"
        const val CLOSE_TOKEN = "close"
    }

    /**
     * Delayed tasks run on the main thread, while listener callbacks arrive on OkHttp's threads,
     * so the fields they share are volatile.
     */
    val handler = Handler(Looper.getMainLooper())
    @Volatile
    private var webSocket: WebSocket? = null

    /**
     * 只有[connected]为true时才返回[webSocket]，否则为null。
     * */
    val activeSocket get() = if (connected) webSocket else null

    /**
     * WebSocket是否已连接。
     * */
    @Volatile
    private var connected = false

    /**
     * 是否为用户手动关闭的，防止将不需要的连接继续连接回来。
     * */
    @Volatile
    private var closedByUser = false

    /**
     * 心跳Message
     * */
    abstract fun getHeartbeatMessage(): String

    fun connect(reconnect: Boolean = true) {
        // 取消尚未执行的延迟关闭。
        handler.removeCallbacksAndMessages(CLOSE_TOKEN)
        LogDispatcher.info(TAG, "connect ")
        closedByUser = false
        // The new socket is stored at once, before it opens, so a second connect while one is
        // pending or open does nothing.
        if (webSocket != null) return
        webSocket = okHttpClient.newWebSocket(
            Request.Builder().url(address).build(),
            object : WebSocketListener() {
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosed(webSocket, code, reason)
                    LogDispatcher.info(TAG, "onClosed $code $reason")
                    // Callbacks from a socket other than the stored one are ignored. A null field,
                    // as after close(), still lets cleanup run, and closedByUser then stops the
                    // reconnect.
                    if (this@BaseWebSocketClient.webSocket.let { it != null && it !== webSocket }) return
                    this@BaseWebSocketClient.webSocket = null
                    connected = false
                    // 移除所有待执行的connect、close和sendMsg任务。
                    handler.removeCallbacksAndMessages(CONNECT_TOKEN)
                    handler.removeCallbacksAndMessages(CLOSE_TOKEN)
                    handler.removeCallbacksAndMessages(SEND_MSG_TOKEN)
                    // 如果不是用户关闭，则将重连。
                    if (!closedByUser && reconnect) {
                        handler.postDelayed(1000L, CONNECT_TOKEN) { connect(reconnect) }
                    }
                }

                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    super.onClosing(webSocket, code, reason)
                    // Answering the server's close with code 1000 completes the handshake, so
                    // onClosed follows.
                    webSocket.close(1000, null)
                }

                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    super.onFailure(webSocket, t, response)
                    LogDispatcher.error(TAG, "onFailure ", t)
                    if (this@BaseWebSocketClient.webSocket.let { it != null && it !== webSocket }) return
                    this@BaseWebSocketClient.webSocket = null
                    connected = false
                    // 移除所有待执行的connect、close和sendMsg任务。
                    handler.removeCallbacksAndMessages(CONNECT_TOKEN)
                    handler.removeCallbacksAndMessages(CLOSE_TOKEN)
                    handler.removeCallbacksAndMessages(SEND_MSG_TOKEN)
                    // 如果不是用户关闭，则将重连。
                    if (!closedByUser && reconnect) {
                        handler.postDelayed(1000L, CONNECT_TOKEN) { connect(reconnect) }
                    }
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    super.onMessage(webSocket, text)
                    LogDispatcher.info(TAG, "onMessage: $text")
                    onMessageReceived(text)
                }

                override fun onOpen(webSocket: WebSocket, response: Response) {
                    super.onOpen(webSocket, response)
                    this@BaseWebSocketClient.webSocket = webSocket
                    LogDispatcher.info(TAG, "onOpen $response")
                    // 通知子类连接已打开。
                    onSocketOpen(webSocket)
                    // 连接成功。
                    connected = true
                    // 开始发送心跳。
                    scheduleHeartbeat()
                }
            }
        )
    }

    /**
     * Each tick posts itself again under SEND_MSG_TOKEN, so the loop runs until that token is
     * removed. While not connected, activeSocket is null and the tick sends nothing. With
     * keepAliveDelayMs of 30000, a heartbeat goes out every 30 s after open.
     */
    private fun scheduleHeartbeat() {
        handler.postDelayed(keepAliveDelayMs, SEND_MSG_TOKEN) {
            activeSocket?.send(getHeartbeatMessage())
            scheduleHeartbeat()
        }
    }

    /**
     * 主动关闭连接。
     * */
    fun close(delayMillis: Long = 0) {
        if (delayMillis > 0) {
            // A delayed close only posts close(0). closedByUser stays false until it runs, so a
            // drop in the meantime still reconnects, and a connect() call cancels it.
            handler.postDelayed(delayMillis, CLOSE_TOKEN) { close(0) }
            return
        }
        LogDispatcher.info(TAG, "close ")
        // Only a connected socket is sent close code 1000; a pending one is cancelled.
        if (connected) webSocket?.close(1000, null) else webSocket?.cancel()
        webSocket = null
        connected = false
        handler.removeCallbacksAndMessages(CONNECT_TOKEN)
        handler.removeCallbacksAndMessages(SEND_MSG_TOKEN)
        // This is set last, so onClosed arriving later for this socket sees a user close and does
        // not schedule a reconnect.
        closedByUser = true
    }

    /**
     * socket打开连接，此时[activeSocket]仍为null，需要使用参数[webSocket]发送消息。
     */
    abstract fun onSocketOpen(webSocket: WebSocket)

    /**
     * WebSocket接收到消息。
     * */
    abstract fun onMessageReceived(text: String)

}
