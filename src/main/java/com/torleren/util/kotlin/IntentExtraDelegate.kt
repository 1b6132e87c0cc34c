package com.torleren.util.kotlin

import android.app.Activity
import android.os.Parcelable
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The Parcelable extra [key] of the activity's intent, null when absent; the first read is cached.
 */
class IntentExtraDelegate<T : Parcelable>(private val key: String) : ReadOnlyProperty<Activity, T?> {
    private var cachedValue: T? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): T? =
        cachedValue ?: thisRef.intent.getParcelableExtra<T>(key).also { cachedValue = it }
}
