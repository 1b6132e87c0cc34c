/*
 * Fetches the remote device of the current DLNA cast, either from an intent extra or by a
 * broadcast round trip to the running media service. The query registers a one-shot receiver,
 * sends a package-scoped query broadcast, and suspends until a reply arrives, the coroutine is
 * cancelled, or five seconds pass. The receiver resumes the caller and unregisters itself; on
 * every cancelling path the cancellation handler unregisters it.
 */
package com.torleren.services.dlna

import android.content.Context
import android.content.Intent
import com.torleren.base.app.AppConstants
import com.torleren.bean.LelinkServiceInfo
import com.torleren.content.IntentFilterBroadcastReceiver
import com.torleren.services.MediaServiceManager
import com.torleren.services.ServiceActions
import com.torleren.util.AppTaskExecutor
import com.torleren.util.LogDispatcher
import com.torleren.util.kotlin.toMap
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 向乐联服务发送远程设备查询请求的[IntentFilterBroadcastReceiver]
 */
class QueryRemoteDeviceBroadcast(private val context: Context, private val continuation: CancellableContinuation<LelinkServiceInfo>) :
    IntentFilterBroadcastReceiver(ServiceActions.ACTION_REMOTE_DEVICE_FOUND) {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A reply that arrives after a timeout or cancellation is dropped here, because the
        // cancellation handler has already unregistered this receiver.
        if (!continuation.isActive) return
        intent
            ?.getParcelableExtra<LelinkServiceInfo>("remoteDevice")
            ?.let {
                continuation.resume(it)
            } ?: run {
            LogDispatcher.error(TAG, "onReceive: $intent ${intent?.extras?.toMap()}")
            // A reply without the device extra fails the query with NullPointerException, so the
            // caller is not left suspended until the timeout.
            continuation.resumeWithException(NullPointerException())
        }
        // 取消注册
        this.context.unregisterReceiver(this)
    }

    companion object {
        // 用于标记日志
        private const val TAG: String = "KW_QueryRemoteDeviceB"


        /**
         * 获取远程设备信息
         * - 提供缓存[intent]时不会触发请求
         */
        suspend fun Context.getRemoteDeviceOrQuery(
            intent: Intent?,
            service: Class<out DlnaMediaService<*, *>>
        ): LelinkServiceInfo? {
            // 只有DLna播放中才会有远程投屏设备
            intent?.getParcelableExtra<LelinkServiceInfo>("remoteDevice")?.let {
                return it
            }
            return queryRemoteDevice(service)
        }

        /**
         * 从服务查询当前投屏媒体信息
         * - 返回null表示非Dlna投屏状态
         * - 内部使用了[suspendCancellableCoroutine]
         */
        private suspend fun Context.queryRemoteDevice(service: Class<out DlnaMediaService<*, *>>): LelinkServiceInfo? {
            val mediaServiceInfo = MediaServiceManager.currentInfo
            // If no media service is current, or a different service class is playing, no DLNA
            // cast can exist, so null is returned without any broadcast.
            if (mediaServiceInfo?.playerServiceClass != service) return null
            val context = this
            // 当前必然处于DLna状态，获取对应信息
            return suspendCancellableCoroutine { continuation ->
                val queryRemoteDeviceBroadcast = QueryRemoteDeviceBroadcast(context, continuation)
                // 注册接收查询结果
                queryRemoteDeviceBroadcast.register(this@queryRemoteDevice)
                // 通知服务发送数据
                val intent = Intent(ServiceActions.ACTION_QUERY_REMOTE_DEVICE)
                    .apply {
                        // 仅用于跨进程通信
                        `package` = AppConstants.PACKAGE_NAME
                    }
                sendBroadcast(intent)
                // 超时处理
                val timeoutRunnable = Runnable {
                    // Cancelling rather than resuming triggers the invokeOnCancellation cleanup
                    // below, so the receiver is also unregistered on a timeout.
                    if (continuation.isActive) continuation.cancel(
                        TimeoutException("查询远程投屏设备超时")
                    )
                }
                continuation.invokeOnCancellation {
                    // queryRemoteDeviceBroadcast 无论何时触发都必须销毁
                    unregisterReceiver(queryRemoteDeviceBroadcast)
                    // 移除超时任务
                    AppTaskExecutor.instance.removeCallbacks(timeoutRunnable)
                }
                // The five-second timer is posted last, after the cleanup handler is installed, so
                // a timeout always finds that handler in place.
                AppTaskExecutor.instance.postDelayed(timeoutRunnable, 5_000)
            }
        }
    }
}
