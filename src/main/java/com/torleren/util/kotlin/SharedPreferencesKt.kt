/*
 * Ties a SharedPreferences change listener to a lifecycle: it is registered at once and
 * unregistered when the owner is destroyed.
 */
package com.torleren.util.kotlin

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 在 [owner] 存活期间监听本 SharedPreferences 的变化，[owner] 销毁时移除监听
 * （监听器由生命周期观察者强引用，SharedPreferences 本身只弱引用监听器）
 */
fun SharedPreferences.bindPreferenceListener(
    owner: LifecycleOwner,
    listener: (SharedPreferences, String?) -> Unit
) {
    // An owner that is already destroyed never receives onDestroy, so the listener would stay
    // registered.
    if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
    // The wrapper is kept as one instance because unregister must receive the same object that was
    // registered.
    val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { sp, key -> listener(sp, key) }
    registerOnSharedPreferenceChangeListener(changeListener)
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            unregisterOnSharedPreferenceChangeListener(changeListener)
            owner.lifecycle.removeObserver(this)
        }
    })
}
