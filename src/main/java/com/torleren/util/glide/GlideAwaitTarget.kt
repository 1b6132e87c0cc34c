package com.torleren.util.glide

import android.graphics.drawable.Drawable
import com.torleren.util.LogDispatcher
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Resumes the given continuation with the loaded resource, or with an exception when loading
 * fails.
 */
class GlideAwaitTarget<T>(
    private val continuation: CancellableContinuation<T>,
    width: Int,
    height: Int
) : f4.e_2<T>(width, height), e4.h_2<T> {

    override fun a(exception: o3.q_2?, model: Any?, target: f4.p_2<T>?, isFirstResource: Boolean): Boolean {
        LogDispatcher.warn(TAG, "onLoadFailed: $model", exception)
        // Wrapping it means the awaiting coroutine always gets a throwable, even when exception is
        // null.
        continuation.resumeWithException(ExecutionException(exception))
        return false
    }

    override fun b(resource: T, model: Any?, target: f4.p_2<T>?, dataSource: m3.a_2?, isFirstResource: Boolean): Boolean {
        continuation.resume(resource)
        return false
    }

    /**
     * Nothing to release, because this target keeps no reference to the resource.
     */
    override fun k(drawable: Drawable?) {}

    override fun o(resource: T, transition: g4.f_2<in T>?) {
        continuation.resume(resource)
    }
}
