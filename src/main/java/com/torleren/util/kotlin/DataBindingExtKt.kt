/*
 * Adds data-binding listener helpers. Rebind and property-change callbacks hand the caller typed
 * values instead of the raw Observable. The lifecycle variant lets one object act as both the
 * property listener and a lifecycle observer, so it removes itself from the target on destroy.
 */
package com.torleren.util.kotlin

import androidx.databinding.Observable
import androidx.databinding.OnRebindCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

fun <T : Observable> T.createOnPropertyChanged(block: (T, Int) -> Unit): Observable.OnPropertyChangedCallback =
    object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // Passes the receiver captured at creation rather than the nullable sender, so block
            // always gets a non-null T.
            block(this@createOnPropertyChanged, propertyId)
        }
    }

/**
 * [ViewDataBinding] 在重新绑定后触发监听
 */
inline fun <T : ViewDataBinding> T.addRebindCallback(crossinline block: (T) -> Unit) {
    addOnRebindCallback(object : OnRebindCallback<T>() {
        override fun onBound(binding: T) {
            super.onBound(binding)
            // Runs after the superclass handling, once per completed rebind of this binding.
            block(binding)
        }
    })
}

/**
 * [Observable] 属性变化监听拓展
 */
fun <T : Observable> T.addPropertyChangedCallback(block: (T, Int) -> Unit) {
    addOnPropertyChangedCallback(createOnPropertyChanged(block))
}

/**
 * [Observable] 属性变化监听拓展 LifecycleOwner
 */
inline fun <T : Observable> observePropertyChanged(
    target: T,
    owner: LifecycleOwner,
    crossinline block: (T, Int) -> Unit
) {
    // When the owner is already destroyed, ON_DESTROY will not be delivered again, so a callback
    // added now would never be removed.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    // The same object is added as a lifecycle observer here and as the target's listener below; on
    // ON_DESTROY it unregisters itself from target.
    val callback = object : LifecycleOnPropertyChangedCallback(target) {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            block(target, propertyId)
        }
    }.also { owner.lifecycle.addObserver(it) }
    target.addOnPropertyChangedCallback(callback)
}
