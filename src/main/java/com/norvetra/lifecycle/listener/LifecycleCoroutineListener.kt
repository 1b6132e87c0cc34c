/*
 * Cancels a coroutine Job when its host lifecycle reaches one chosen event. The destroy, pause and
 * stop callbacks each report their own event, and only the one equal to cancelEvent (destroy by
 * default) cancels the job.
 */
package com.norvetra.lifecycle.listener

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.Event.ON_DESTROY
import androidx.lifecycle.Lifecycle.Event.ON_PAUSE
import androidx.lifecycle.Lifecycle.Event.ON_STOP
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Job

class LifecycleCoroutineListener(
    private val job: Job,
    private val cancelEvent: Lifecycle.Event = ON_DESTROY
) : LifecycleObserver {

    private fun cancelIfMatch(event: Lifecycle.Event) {
        // Other events are ignored, and an already cancelled job is left alone.
        if (event == cancelEvent && !job.isCancelled) {
            job.cancel()
        }
    }

    @OnLifecycleEvent(ON_DESTROY)
    fun destroy() {
        cancelIfMatch(ON_DESTROY)
    }

    @OnLifecycleEvent(ON_PAUSE)
    fun pause() {
        cancelIfMatch(ON_PAUSE)
    }

    @OnLifecycleEvent(ON_STOP)
    fun stop() {
        cancelIfMatch(ON_STOP)
    }
}
