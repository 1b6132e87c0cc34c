/*
 * Ties a Retrofit call and an Rx single emitter to a lifecycle. On cancelEvent the call is
 * cancelled and the single fails. On untilEvent the observer detaches itself. Both events may be
 * the same, and then both steps run on it.
 */
package com.torleren.ui.talker

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.SingleEmitter
import retrofit2.Call
import java.util.concurrent.CancellationException

class LifecycleBindObserver constructor(
    private val lifecycle: Lifecycle,
    private val untilEvent: Lifecycle.Event,
    private val call: Call<*>,
    private val cancelEvent: Lifecycle.Event,
    private val emitter: SingleEmitter<*>
) : GenericLifecycleObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Cancelling happens on cancelEvent.
        // The observer removes itself on untilEvent.
        if (event == cancelEvent) {
            call.cancel()
            // Skipped when the single is already disposed, so no error is pushed into it.
            if (!emitter.isDisposed) {
                emitter.onError(CancellationException())
            }
        }
        if (event == untilEvent) {
            lifecycle.removeObserver(this)
        }
    }
}
