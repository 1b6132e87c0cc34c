/*
 * Forwards SharedPreferences changes to a callback and, on any lifecycle event once the owner is
 * no longer alive, removes itself from both the owner's lifecycle and the preferences; it only
 * removes and never registers itself.
 */
package com.torleren.util.kotlin

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class SharedPreferencesOnSharedPreferenceChangeListener(
    val owner: LifecycleOwner,
    val preferences: SharedPreferences,
    val callback: (preferences: SharedPreferences, key: String) -> Unit
) : SharedPreferences.OnSharedPreferenceChangeListener, LifecycleEventObserver {
    override fun onSharedPreferenceChanged(preferences: SharedPreferences, key: String) {
        // Passes the stored preferences, not the instance the framework supplied.
        callback(this.preferences, key)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (!owner.lifecycle.isAlive) {//fragment销毁时回调移除一次，往后再主动onDestroy时就不会再走进此处
            owner.lifecycle.removeObserver(this)
            preferences.unregisterOnSharedPreferenceChangeListener(this)
        }
    }
}
