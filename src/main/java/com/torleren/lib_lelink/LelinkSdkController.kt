/*
 * Thin wrapper over the LelinkSourceSDK singleton that converts between the module's bean types
 * and SDK types and adds shared bind handling. Bind requests are queued so that only the first
 * pending request calls the SDK. That request's result is delivered to every queued listener. Once
 * a bind has succeeded, later requests return true at once until unbindSdk clears the flag.
 */
package com.torleren.lib_lelink

import android.content.Context
import com.hpplay.sdk.source.api.IConnectListener
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.torleren.bean.LelinkPlayerInfo
import com.torleren.bean.LelinkServiceInfo
import java.util.LinkedList

open class LelinkSdkController {

    private val sdk: LelinkSourceSDK = LelinkSourceSDK.getInstance()

    val sdkOptions: SdkOptions by lazy { SdkOptions(sdk) }

    fun volumeUp() = sdk.addVolume()

    fun connect(info: LelinkServiceInfo, listener: IConnectListener) {
        sdk.setConnectListener(listener)
        sdk.connect(info.lelink)
    }

    fun disconnect(info: LelinkServiceInfo) {
        sdk.disConnect(info.lelink)
    }

    fun getConnectedInfos(): List<LelinkServiceInfo> = sdk.connectInfos.map { LelinkServiceInfo(it) }

    /**
     * 表示是否绑定成功过
     */
    private var connected = false

    /**
     * 挂起的绑定回调
     */
    private val pendingBindCallbacks = LinkedList<(bind: Boolean) -> Unit>()

    /**
     * 开启绑定sdk
     */
    fun bindSdk(context: Context, appId: String, appSecret: String, listener: (bind: Boolean) -> Unit) {
        fun onBindResult(connect: Boolean) {
            // A failed bind stores false, so the next bindSdk call goes to the SDK again.
            connected = connect
            // Drains the queue under the lock. invoke returns Unit, so the loop only stops when
            // poll returns null on an empty queue.
            synchronized<Unit>(pendingBindCallbacks) {
                //依次回调所有等待中的callback
                while (pendingBindCallbacks.poll()?.invoke(connect) != null) {}
            }
        }

        if (connected) return listener(true)

        synchronized(pendingBindCallbacks) {
            // Callbacks are pushed at the head and polled from the head, so queued listeners are
            // called newest first.
            pendingBindCallbacks.push(listener)
            // Only the caller that made the queue non-empty starts the SDK bind. Later callers
            // wait in the queue for that same result.
            if (pendingBindCallbacks.size != 1) return
        }

        sdk.bindSdk(context, appId, appSecret, ::onBindResult)
    }

    fun pause() = sdk.pause()

    fun resume() = sdk.resume()

    /**
     * Integer division truncates the value, e.g. 90500 milliseconds passes 90 to the SDK.
     */
    fun seekTo(milliseconds: Int) = sdk.seekTo(milliseconds / 1000)
    fun setBrowseListener(listener: ((success: Boolean, lelinkServiceInfos: List<LelinkServiceInfo>) -> Unit)?) {
        listener?.let {
            // SDK result code 1 counts as success. Any other code is passed on as false, along
            // with the mapped list.
            sdk.setBrowseResultListener { i, list ->
                val success = i == 1
                it(success, list.map { info -> LelinkServiceInfo(info) })
            }
        } ?: let {
            sdk.setBrowseResultListener(null)
        }
    }

    fun setPlayListener(listener: PlayerListener?) {
        listener?.let { sdk.setPlayListener(PlayerListenerAdapter(it)) } ?: let { sdk.setPlayListener(null) }
    }

    fun startBrowse() = sdk.startBrowse()

    fun startPlay(info: LelinkPlayerInfo) = sdk.startPlayMedia(info.lelinkPlayerInfo)

    fun stopBrowse() = sdk.stopBrowse()

    fun stopPlay() = sdk.stopPlay()

    fun volumeDown() = sdk.subVolume()

    fun unbindSdk() {
        sdk.unBindSdk()
        // Resetting the flag makes the next bindSdk go through the SDK bind again.
        connected = false
    }

}
