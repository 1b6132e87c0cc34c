/*
 * Bridges one Glide load to a suspended coroutine. It is registered both as the request listener
 * and as a fixed-size target. It resumes the continuation with the loaded resource, or with an
 * ExecutionException wrapping the Glide failure, whose cause may be null.
 */
package com.torleren.util.glide

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.torleren.util.LogDispatcher
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class GlideAwaitTarget<T>(
    private val continuation: CancellableContinuation<T>,
    width: Int,
    height: Int
) : CustomTarget<T>(width, height), RequestListener<T> {

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<T>, isFirstResource: Boolean): Boolean {
        LogDispatcher.warn(TAG, "onLoadFailed: $model", exception)
        continuation.resumeWithException(ExecutionException(exception))
        // Returning false lets Glide go on to the target's own failure handling.
        return false
    }

    override fun onResourceReady(resource: T & Any, model: Any, target: Target<T>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        continuation.resume(resource)
        // Returning true marks the result as handled, so Glide skips the target's onResourceReady
        // and the continuation is resumed here.
        return true
    }

    /**
     * Does nothing, since this target keeps no reference to the resource it delivered.
     */
    override fun onLoadCleared(drawable: Drawable?) {}

    override fun onResourceReady(resource: T & Any, transition: Transition<in T>?) {
        continuation.resume(resource)
    }
}
