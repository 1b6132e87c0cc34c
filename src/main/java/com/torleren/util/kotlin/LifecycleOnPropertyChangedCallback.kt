/*
 * Adds a property-change callback that also observes a lifecycle and, on ON_DESTROY, detaches
 * itself from the Observable it was built with.
 */
package com.torleren.util.kotlin

import androidx.databinding.Observable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

abstract class LifecycleOnPropertyChangedCallback(private val observable: Observable) :
    Observable.OnPropertyChangedCallback(), LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            observable.removeOnPropertyChangedCallback(this)
        }
    }
}
