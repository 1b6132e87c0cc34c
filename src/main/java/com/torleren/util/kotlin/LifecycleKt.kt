/*
 * Adds helpers that register lifecycle observers and return them, so the caller can remove them,
 * plus liveness checks on the current state.
 */
package com.torleren.util.kotlin

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

inline fun observeOnce(
    lifecycle: Lifecycle,
    event: Lifecycle.Event,
    crossinline block: (event: Lifecycle.Event) -> Unit
): GenericLifecycleObserver =
    object : GenericLifecycleObserver {
        override fun onStateChanged(owner: LifecycleOwner, state: Lifecycle.Event) {
            if (state == event) {
                block(state)
                // Removal happens after block returns, so block runs at most once unless it
                // throws.
                lifecycle.removeObserver(this)
            }
        }
    }.also { lifecycle.addObserver(it) }

/**
 * True in every state except DESTROYED, including INITIALIZED.
 */
val Lifecycle.isAlive
    get() = currentState != Lifecycle.State.DESTROYED

val Lifecycle.isResumed
    get() = currentState == Lifecycle.State.RESUMED

inline fun observe(
    lifecycle: Lifecycle,
    crossinline block: (event: Lifecycle.Event) -> Unit
): GenericLifecycleObserver =
    object : GenericLifecycleObserver {
        override fun onStateChanged(owner: LifecycleOwner, state: Lifecycle.Event) {
            // Called for every event; this observer never removes itself.
            block(state)
        }
    }.also { lifecycle.addObserver(it) }
