/*
 * Turns the callback-based controller into coroutine APIs: a suspending bind, a flow of browse
 * results and a flow of connection events. Each wrapper sends SDK callbacks through a local lambda
 * or listener held in a var. When the coroutine is cancelled or the flow closes, that var is
 * swapped for a no-op, so late SDK callbacks do nothing. The flows also stop browsing or
 * disconnect inside awaitClose.
 */
package com.torleren.lib_lelink

import android.content.Context
import com.hpplay.sdk.source.api.IConnectListener
import com.torleren.bean.LelinkConnectResult
import com.torleren.bean.LelinkServiceInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.suspendCancellableCoroutine

object LelinkCoroutineController : LelinkSdkController() {

    /**
     * 绑定[LelinkSourceSDK]
     */
    suspend fun bindSdkAwait(context: Context, appId: String, appSecret: String): Boolean =
        suspendCancellableCoroutine { continuation ->
            var callback: (bind: Boolean) -> Unit = { if (!continuation.isCancelled) continuation.resume(it) }
            bindSdk(context, appId, appSecret) { callback(it) }
            continuation.invokeOnCancellation { callback = {} }
        }

    fun browseFlow(): Flow<List<LelinkServiceInfo>> = callbackFlow {
        var listener: ((success: Boolean, lelinkServiceInfos: List<LelinkServiceInfo>) -> Unit) = p@{ success: Boolean, lelinkServiceInfos: List<LelinkServiceInfo> ->
            if (isClosedForSend) return@p
            // Failed browse results are dropped rather than ending the flow. trySend does not
            // suspend, so the SDK callback is never blocked by a slow collector.
            if (success) trySend(lelinkServiceInfos)
        }
        setBrowseListener { success, lelinkServiceInfos -> listener(success, lelinkServiceInfos) }
        startBrowse()
        awaitClose {
            listener = { _, _ -> }
            // Stops browsing once the collector cancels or the flow closes.
            stopBrowse()
        }
    }

    fun connectFlow(info: LelinkServiceInfo): Flow<LelinkConnectResult> = callbackFlow {

        var listener: IConnectListener = object : IConnectListener {
            override fun onConnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo, code: Int) {
                if (isClosedForSend) return
                trySend(LelinkConnectResult(true, 0, code))
            }

            override fun onDisconnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo, errorCode: Int, type: Int) {
                if (isClosedForSend) return
                trySend(LelinkConnectResult(false, errorCode, type))
                // A disconnect closes the flow, so the disconnect result is the last value sent to
                // collectors.
                close()
            }
        }

        //连接info对应设备.
        connect(info, object : IConnectListener {
            // Forwards through the var so that awaitClose can swap in a no-op listener, while the
            // SDK keeps this same wrapper object.
            override fun onConnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo, code: Int) = listener.onConnect(info, code)

            override fun onDisconnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo, errorCode: Int, type: Int) = listener.onDisconnect(info, errorCode, type)
        })

        awaitClose {
            listener = object : IConnectListener {
                override fun onConnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo, code: Int) {}

                override fun onDisconnect(info: com.hpplay.sdk.source.browse.api.LelinkServiceInfo, errorCode: Int, type: Int) {}
            }

            // Ending collection disconnects the device. The no-op listener set just above keeps
            // any resulting onDisconnect from sending into the closed flow.
            disconnect(info)
        }

    }

}
