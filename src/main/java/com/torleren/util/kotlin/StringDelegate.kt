package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The String extra [key] of the activity's intent, "" when absent; the first read is cached.
 */
class StringDelegate(private val key: String) : ReadOnlyProperty<Activity, String> {
    private var cachedValue: String? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): String =
        cachedValue ?: (thisRef.intent.getStringExtra(key) ?: "").also { cachedValue = it }
}
