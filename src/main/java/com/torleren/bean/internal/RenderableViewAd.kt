/*
 * Lets an ad that renders asynchronously be awaited from a coroutine. awaitRenderSuccess registers
 * a callback through setOnRenderSuccessfulListener, then returns toViewAd() on success or throws
 * on failure.
 */
package com.torleren.bean.internal

import com.torleren.bean.ViewAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

interface RenderableViewAd {
    /**
     * 设置广告渲染成功监听器
     */
    fun setOnRenderSuccessfulListener(listener: (success: Boolean) -> Unit)

    /**
     * 将当前对象转换为 [ViewAd] 对象
     */
    fun toViewAd(): ViewAd

    /**
     * 等待广告渲染成功，若渲染失败会抛出[Throwable]。
     * 等待协程取消会释放 listener。
     * 渲染成功会在 listener 回调线程回调[continuation]，
     * 渲染失败则会在 listener 回调线程回调[continuation]抛出[Throwable]，
     * 注意：线程切换问题。
     * @see setOnRenderSuccessfulListener
     * @see toViewAd
     * @return [ViewAd]
     */
    suspend fun awaitRenderSuccess(): ViewAd = suspendCancellableCoroutine { continuation ->
        // 渲染监听器
        var listener: (success: Boolean) -> Unit = { success ->
            if (success) {
                // toViewAd runs here, on the listener's thread, when rendering reports success,
                // not when waiting starts.
                continuation.resume(value = toViewAd())
            } else {
                // A render failure surfaces as this RuntimeException, thrown from
                // awaitRenderSuccess in the waiting coroutine.
                continuation.resumeWithException(exception = RuntimeException("Ad render fail"))
            }
        }
        // 设置广告渲染监听
        setOnRenderSuccessfulListener(listener)
        // 取消后释放 listener
        continuation.invokeOnCancellation {
            // A no-op listener replaces the registered one so that it no longer holds the
            // continuation, and a late render callback cannot resume a cancelled coroutine.
            listener = {}
            setOnRenderSuccessfulListener(listener)
        }
    }
}
