/*
 * Runs on the main dispatcher because observeForever and removeObserver must be called on the main
 * thread.
 */
package com.torleren.ui.videoPlayer.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

/**
 * 挂起直到 [LiveData] 有非空值, 返回该值（已有值时立即返回）。需在主线程观察。
 */
suspend fun <T> LiveData<T>.await(): T = withContext(Dispatchers.Main.immediate) {
    value ?: suspendCancellableCoroutine { cont ->
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                // Null updates are skipped, so the wait goes on.
                if (value != null) {
                    removeObserver(this)
                    if (cont.isActive) cont.resume(value)
                }
            }
        }
        observeForever(observer)
        // Cancelling the waiting coroutine removes the observer, so an unanswered wait leaves no
        // observer behind.
        cont.invokeOnCancellation { removeObserver(observer) }
    }
}
