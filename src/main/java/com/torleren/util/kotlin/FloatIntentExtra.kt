package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The float extra [key] of the activity's intent, 0f when absent; the first read is cached.
 */
class FloatIntentExtra(private val key: String) : ReadOnlyProperty<Activity, Float> {
    private var cachedValue: Float? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): Float =
        cachedValue ?: thisRef.intent.getFloatExtra(key, 0f).also { cachedValue = it }
}
