package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The Int extra [key] of the activity's intent, [defaultValue] (0 unless given) when absent; the first read is
 * cached.
 */
class IntDelegate @JvmOverloads constructor(private val key: String, private val defaultValue: Int = 0) : ReadOnlyProperty<Activity, Int> {
    private var cachedValue: Int? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): Int =
        cachedValue ?: thisRef.intent.getIntExtra(key, defaultValue).also { cachedValue = it }
}
