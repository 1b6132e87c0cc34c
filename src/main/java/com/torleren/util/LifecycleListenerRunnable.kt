/*
 * Base for a runnable that watches a single lifecycle event. observeLifecycle registers it,
 * onStateChanged calls onEventFired only for the chosen event, and run() unregisters it.
 */
package com.torleren.util

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal abstract class LifecycleListenerRunnable(val owner: LifecycleOwner, val event: Lifecycle.Event) : Runnable, LifecycleEventObserver {

    fun observeLifecycle() {
        val mainExecutor = AppTaskExecutor
        // Androidx lifecycles expect observers to be added and removed on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // off the main thread: hand the registration to the main executor
            mainExecutor.post {
                owner.lifecycle.addObserver(this)
            }
        } else {
            owner.lifecycle.addObserver(this)
        }
    }

    /**
     * This method is final, so subclasses only supply onEventFired and cannot bypass the event
     * filter.
     */
    final override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (this.event == event) {
            onEventFired()
        }
    }

    final override fun run() {
        val mainExecutor = AppTaskExecutor
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // off the main thread: hand the removal to the main executor
            mainExecutor.post {
                owner.lifecycle.removeObserver(this)
            }
        } else {
            owner.lifecycle.removeObserver(this)
        }
    }

    abstract fun onEventFired()
}
