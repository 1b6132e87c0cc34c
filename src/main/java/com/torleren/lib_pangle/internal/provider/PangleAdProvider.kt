package com.torleren.lib_pangle.internal.provider

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdNative
import com.torleren.bean.ViewAd
import com.torleren.bean.internal.RenderableViewAd
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * adapter Kotlin 协程.
 */
class PangleAdProvider(
    context: Context,
    adNative: TTAdNative,
) :
    BasePangleAdProvider(context, adNative) {
    /**
     * 在协程作用域内异步请求广告并等待其渲染完成.
     * @param pid 广告位
     * @param func Function2<String, (RenderableViewAd?) -> Unit, Unit>
     * @return Deferred<ViewAd?>
     */
    suspend fun requestDeferred(
        pid: String,
        func: (pid: String, callback: (adRenderableViewAd: RenderableViewAd?) -> Unit) -> Unit,
    ): Deferred<ViewAd?> {
        return with(CoroutineScope(currentCoroutineContext())) {
            async {
                // A null callback result skips rendering, so the Deferred completes with null
                // rather than failing.
                awaitCallback<RenderableViewAd> { callback ->
                    //内部函数完成回调.
                    func(pid, callback)
                }?.awaitRenderSuccess()
            }.apply { start() }
        }
    }

    /**
     * 基于suspendCancellableCoroutine, 将回调式请求转换为挂起函数的辅助函数.
     * 取消后不再恢复协程.
     * @param requestAdByPidFunc Function1<(T?) -> Unit, Unit>
     * @return T?
     */
    private suspend inline fun <T : Any> awaitCallback(
        crossinline requestAdByPidFunc: (callback: (T?) -> Unit) -> Unit,
    ): T? = suspendCancellableCoroutine { continuation ->
        var lisImpl: (T?) -> Unit = { if (!continuation.isCancelled) continuation.resume(it) }
        // Results go through lisImpl rather than resuming directly, so swapping lisImpl on
        // cancellation turns a late callback into a no-op.
        requestAdByPidFunc {
            lisImpl(it)
        }
        // The handler is registered after the request starts. A callback that fires synchronously
        // inside the request has already resumed the coroutine by this point.
        continuation.invokeOnCancellation {
            // After cancellation, results delivered later are dropped instead of resuming the
            // cancelled continuation.
            lisImpl = {}
        }
    }

    /**
     * 内部使用的默认请求&等待渲染结果的辅助函数.
     * @param pid String
     * @param requestAdByPidFunc Function2<String, (RenderableViewAd?) -> Unit, Unit>
     * @return ViewAd?
     */
    private suspend inline fun requestAwaitedAd(
        pid: String,
        crossinline requestAdByPidFunc: (pid: String, callback: (adRenderableViewAd: RenderableViewAd?) -> Unit) -> Unit,
    ): ViewAd? {
        // A null request result returns null without waiting for a render.
        return awaitCallback<RenderableViewAd> {
            requestAdByPidFunc(pid, it)
        }?.awaitRenderSuccess()
    }

    /**
     * 用于单个并行的Banner广告拉取.
     * @param pid String
     * @return Deferred<ViewAd?>
     */
    suspend fun requestBannerExpressDeferred(pid: String) = requestDeferred(pid, ::loadBanner)

    /**
     * 用于挂起函数等待-获取Banner广告.
     * @param pid String
     * @return ViewAd?
     */
    suspend fun requestBannerExpressAd(pid: String) = requestAwaitedAd(pid, ::loadBanner)

    /**
     * 用于单个并行的沉浸式视频广告.
     * @param pid String
     * @return Deferred<ViewAd?>
     */
    suspend fun requestExpressDrawDeferred(pid: String) = requestDeferred(pid, ::loadDrawFeed)

    /**
     * 用于挂起函数等待-获取沉浸式视频广告.
     * @param pid String
     * @return ViewAd?
     */
    suspend fun requestExpressDrawAd(pid: String) = requestAwaitedAd(pid, ::loadDrawFeed)

    /**
     * 用于单个并行的插页广告拉取.
     * @param pid String
     * @return Deferred<ViewAd?>
     */
    suspend fun requestInteractionDeferred(pid: String) = requestDeferred(pid, ::loadInteraction)

    /**
     * 用于挂起函数等待-获取插页广告.
     * @param pid String
     * @return ViewAd?
     */
    suspend fun requestInteractionAd(pid: String) = requestAwaitedAd(pid, ::loadInteraction)

    /**
     * 用于多个并行的信息流广告拉取.
     * @param pid String
     * @parma count Int
     * @return Deferred<List<ViewAd?>?>
     */
    suspend fun requestDeferredAds(pid: String, count: Int): Deferred<List<ViewAd?>?> {
        return with(CoroutineScope(currentCoroutineContext())) {
            async { requestAds(pid, count) }.apply { start() }
        }
    }

    /**
     * 用于挂起函数等待-获取多个信息流广告.
     * @param pid String
     * @return List<ViewAd>?
     */
    suspend fun requestAds(pid: String, count: Int): List<ViewAd?>? {
        // A null list yields null. Each entry then renders concurrently, and results keep the same
        // order and indexes as the loaded list. Null entries stay null in place, e.g. [a, null, b]
        // becomes [renderedA, null, renderedB].
        return awaitCallback<List<RenderableViewAd?>> { callback ->
            loadNativeExpressList(pid, count) {
                // This forwards the loader's list as is, so an empty list gives an empty result.
                callback(it)
            }
        }.let { renderableViewAdList ->
            coroutineScope {
                //进行渲染
                renderableViewAdList?.map { async { it?.awaitRenderSuccess() } }
                    ?.map { /**获取渲染结果*/it.await() }
            }
        }
    }

    /**
     * 用于单个并行的信息流广告渲染.
     * @param pid String
     * @return Deferred<ViewAd?>
     */
    suspend fun requestNativeExpressDeferred(pid: String) = requestDeferred(pid, ::loadNativeExpress)

    /**
     * 用于挂起函数等待-获取信息流广告渲染.
     * @param pid String
     * @return ViewAd?
     */
    suspend fun requestNativeExpressAd(pid: String) = requestAwaitedAd(pid, ::loadNativeExpress)

    /**
     * 用于单个并行的开屏广告拉取.
     * @param pid String
     * @return Deferred<ViewAd?>
     */
    suspend fun requestSplashDeferred(pid: String) = requestDeferred(pid, ::loadSplash)

    /**
     * 用于挂起函数等待-获取开屏广告.
     * @param pid String
     * @return ViewAd?
     */
    suspend fun requestSplashAd(pid: String) = requestAwaitedAd(pid, ::loadSplash)

}
