/*
 * Runs tasks on the main looper by wrapping each Runnable in a Message whose what code is the
 * runnable's hashCode. Cancelling and checking therefore both go by that code. The lifecycle
 * variants post the action and also a UiThreadLifecycleListenerRunnable bound to an owner's event,
 * which cancels the action and calls run() when the event fires. The runnables map links each
 * action to its listener so removeCallbacks can cancel both.
 */
package com.torleren.util

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

internal class UiTaskExecutorImpl : DispatchQueue {

    val handler = Handler(Looper.getMainLooper())

    /**
     * Weak keys, so an entry does not keep its action alive. Entries are also removed on a timer
     * once the delay has passed.
     */
    private val runnables = WeakHashMap<Runnable, LifecycleListenerRunnable>()
    override fun post(action: Runnable) = handler.sendMessage(
        action.obtainMessage()
    )

    override fun postDelayed(r: Runnable, delayMillis: Long) =
        handler.sendMessageDelayed(r.obtainMessage(), delayMillis)

    override fun executeOnEventDelayed(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
        r: Runnable,
        delayMillis: Long
    ): Boolean = postDelayed(r, delayMillis).also {
        if (it) {
            val lifecycleListenerRunnable = UiThreadLifecycleListenerRunnable(owner, event, r)
            lifecycleListenerRunnable.observeLifecycle()
            postDelayed(lifecycleListenerRunnable, delayMillis)
            runnables[r] = lifecycleListenerRunnable
            // This cleanup is posted as a plain callback, not through obtainMessage, so
            // removeCallbacks does not cancel it.
            handler.postDelayed({ runnables.remove(r) }, delayMillis)
        }
    }

    override fun postOnEvent(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
        r: Runnable
    ): Boolean = post(r).also {
        if (it) {
            val lifecycleListenerRunnable = UiThreadLifecycleListenerRunnable(owner, event, r)
            lifecycleListenerRunnable.observeLifecycle()
            post(lifecycleListenerRunnable)
            runnables[r] = lifecycleListenerRunnable
            handler.post { runnables.remove(r) }
        }
    }

    fun has(r: Runnable): Boolean {
        // True while any queued message has r's hash code as its what.
        return handler.hasMessages(r.hashCode())
    }

    override fun removeCallbacks(r: Runnable) {
        handler.removeMessages(r.hashCode())
        // Also cancels the lifecycle listener paired with r, if one is still mapped.
        val lifecycleListenerRunnable = runnables.remove(r)
        if (lifecycleListenerRunnable != null) {
            handler.removeMessages(lifecycleListenerRunnable.hashCode())
        }
    }

    override fun postAtFrontOfQueue(runnable: Runnable): Boolean =
        handler.sendMessageAtFrontOfQueue(runnable.obtainMessage())

    override fun addIdleHandler(handler: MessageQueue.IdleHandler) {
        Looper.getMainLooper().queue.addIdleHandler(handler)
    }

    private fun Runnable.obtainMessage(): Message =
        Message.obtain(handler, this).apply {
            // This what code is what has and removeCallbacks match on.
            what = this@obtainMessage.hashCode()
        }

    /**
     * 将[runnable]绑定到生命周期
     */
    private inner class UiThreadLifecycleListenerRunnable(
        owner: LifecycleOwner,
        event: Lifecycle.Event,
        private val runnable: Runnable
    ) : LifecycleListenerRunnable(owner, event) {
        override fun onEventFired() {
            // Cancels the pending action first, so it does not also run from the queue.
            removeCallbacks(runnable)
            run()
        }
    }
}
