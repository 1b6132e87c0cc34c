package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The Int extra [key] of the activity's intent, 0 when absent; the first read is cached.
 */
class IntDelegate(private val key: String) : ReadOnlyProperty<Activity, Int> {
    private var cachedValue: Int? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): Int =
        cachedValue ?: thisRef.intent.getIntExtra(key, 0).also { cachedValue = it }
}
