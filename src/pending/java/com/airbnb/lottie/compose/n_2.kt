package com.airbnb.lottie.compose

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking

/**
 * A [n_2] is a simple 'fire-once' object
 * that allows consumers to execute code whenever the
 * parent encounters an event.
 */
@Stable
internal class n_2 {
    /**
     * Capacity 1 with DROP_OLDEST means sends never wait. Signals sent while nobody waits collapse
     * into one pending signal, so the next call to a() returns at once.
     */
    internal val a = Channel<Unit>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    private val b = mutableStateOf(false)

    /**
     * Consumers call this in order to halt the execution of the coroutine until the Effect
     * gets broadcast
     */
    internal suspend fun a() {
        // The finally block clears the waiting flag even when receive is cancelled, so b() cannot
        // stay true after the waiter is gone.
        try {
            d(true)
            a.receive()
        } finally {
            d(false)
        }
    }

    /**
     * Whether a consumer is currently waiting in [a].
     */
    internal fun b(): Boolean = b.value

    /**
     * Sends a signal to whichever sites are listening, that it's time to release the
     * suspend lock
     */
    internal fun c() {
        a.trySendBlocking(Unit)
    }

    private fun d(waiting: Boolean) {
        b.value = waiting
    }
}
