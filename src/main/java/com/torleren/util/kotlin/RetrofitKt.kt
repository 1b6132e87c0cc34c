/*
 * Cancels a Retrofit call when a chosen lifecycle event arrives, then runs action, through a
 * one-shot observer from observeOnce.
 */
package com.torleren.util.kotlin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.retrofitUtil.RequestFinishCall
import retrofit2.Call

inline fun <T> bindUntilEvent(
    call: Call<T>,
    owner: LifecycleOwner,
    event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    crossinline action: () -> Unit = {}
): Call<T> {
    val lifecycle = owner.lifecycle
    val observer = observeOnce(lifecycle, event) { state ->
        if (state == event) {
            call.cancel()
            action()
        }
    }
    // The returned wrapper gets a block that detaches the observer from the owner's lifecycle.
    return RequestFinishCall(call) { owner.lifecycle.removeObserver(observer) }
}
