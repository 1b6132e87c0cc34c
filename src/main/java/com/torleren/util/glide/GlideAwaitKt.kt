/*
 * Suspends a coroutine until a Glide request finishes, either at a given size or at the size an
 * ImageView gets after layout. Each call builds a GlideAwaitTarget, which is both the listener and
 * the target and resumes the continuation. Cancelling the coroutine clears the request that call
 * started.
 */
package com.torleren.util.glide

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.ImageViewTargetFactory
import com.bumptech.glide.request.target.SizeReadyCallback
import com.torleren.util.LogDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Public because the public inline functions below read it, and Kotlin lets such functions use
 * only public declarations.
 */
const val TAG = "KW_GlideAwait"

/**
 * 在协程中等待Glide按指定尺寸加载的结果。
 */
suspend inline fun <T> RequestBuilder<T>.await(
    width: Int,
    height: Int
): T = suspendCancellableCoroutine { continuation ->
    val awaitTarget = GlideAwaitTarget(continuation, width, height)
    addListener(awaitTarget).into(awaitTarget)
    continuation.invokeOnCancellation {
        LogDispatcher.debug(TAG, "await: invokeOnCancellation $this", it)
        awaitTarget.request?.clear()
    }
}

/**
 * 在协程中按ImageView的尺寸加载，并等待结果。
 */
suspend inline fun <T> RequestBuilder<T>.awaitView(view: ImageView): T = suspendCancellableCoroutine { continuation ->
    //通过ViewTarget等待View的尺寸确定后再加载
    val viewTarget = ImageViewTargetFactory().buildTarget(view, Bitmap::class.java)
    var awaitTarget: GlideAwaitTarget<T>? = null
    val sizeReadyCallback = object : SizeReadyCallback {
        override fun onSizeReady(width: Int, height: Int) {
            val target = GlideAwaitTarget(continuation, width, height)
            awaitTarget = target
            addListener(target).into(target)
        }
    }
    // The request is built only inside onSizeReady, once the view has a size, so awaitTarget is
    // still null if cancellation comes first.
    viewTarget.waitForLayout()
    viewTarget.getSize(sizeReadyCallback)
    //CancellableContinuation只能注册一个取消回调
    continuation.invokeOnCancellation {
        viewTarget.removeCallback(sizeReadyCallback)
        awaitTarget?.request?.clear()
    }
}
