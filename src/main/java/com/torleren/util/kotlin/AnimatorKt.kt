/*
 * Cancels an animator when a chosen lifecycle event arrives, by adding an observer to the owner's
 * lifecycle.
 */
package com.torleren.util.kotlin

import android.animation.Animator
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun Animator.cancelOnDestroy(owner: LifecycleOwner): Animator {
    cancelOnEvent(this, owner, Lifecycle.Event.ON_DESTROY)
    return this
}

fun cancelOnEvent(animator: Animator, owner: LifecycleOwner, event: Lifecycle.Event) {
    // The observer stays attached after cancelling, so a later matching event cancels again.
    owner.lifecycle.addObserver(GenericLifecycleObserver { _, state -> if (state == event) animator.cancel() })
}

const val DEFAULT_DURATION = 300L
