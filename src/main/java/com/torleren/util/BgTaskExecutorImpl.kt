/*
 * Runs runnables on one background thread and can drop a pending runnable when a lifecycle event
 * fires. executeOnEvent posts the task, then posts a listener behind it. If the event arrives
 * first, the listener removes the task and itself from the thread. Otherwise the listener runs
 * after the task and unregisters from the lifecycle.
 */
package com.torleren.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference
import java.util.WeakHashMap

internal class BgTaskExecutorImpl : LifecycleExecutor {
    /**
     * Priority 2 is below Thread.NORM_PRIORITY, which is 5.
     */
    val bgThread = BgThread().apply { priority = 2 }

    init {
        bgThread.start()
    }

    val lifecycleRunnables = WeakHashMap<Runnable, LifecycleListenerRunnable>()

    override val isImmediate: Boolean
        get() = Thread.currentThread() == bgThread

    override fun executeOnEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, r: Runnable): Boolean {
        val posted = bgThread.postImmediate(r)
        if (posted) {
            // now add listener if posted OK
            val taskRef = WeakReference(r)
            object : LifecycleListenerRunnable(lifecycleOwner, event) {
                override fun onEventFired() {
                    taskRef.get()?.let { dispatchNow(it) }
                    run()
                }
            }.apply {
                observeLifecycle()
                bgThread.postImmediate(this)
                lifecycleRunnables[r] = this
            }
        }
        return posted
    }

    override fun postDeferred(r: Runnable): Boolean {
        return bgThread.postDeferred(r)
    }

    override fun dispatchNow(runnable: Runnable) {
        bgThread.removeCallbacks(runnable)
        lifecycleRunnables.remove(runnable)?.run {
            bgThread.removeCallbacks(this)
        }
    }

    override fun postImmediate(r: Runnable): Boolean {
        return bgThread.postImmediate(r)
    }
}
