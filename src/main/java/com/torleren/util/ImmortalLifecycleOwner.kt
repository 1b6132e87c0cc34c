/*
 * Supplies a lifecycle that always reports RESUMED and ignores observers, so anything bound to it
 * stays active and never gets an event.
 */
package com.torleren.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 不死的生命周期.
 */
object ImmortalLifecycleOwner : LifecycleOwner {

    override val lifecycle: Lifecycle
        get() = ImmortalLifecycle.instance

    private class ImmortalLifecycle : Lifecycle() {

        companion object {
            val instance = ImmortalLifecycle()
        }

        override fun addObserver(observer: LifecycleObserver) {}

        override fun removeObserver(observer: LifecycleObserver) {}

        override val currentState: State
            get() = State.RESUMED
    }
}
