/*
 * A read-only Activity delegate that reads the Boolean intent extra under key once, false when
 * absent, then caches it.
 */
package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class BooleanExtra(private val key: String) : ReadOnlyProperty<Activity, Boolean> {
    private var cachedValue: Boolean? = null

    override fun getValue(thisRef: Activity, property: KProperty<*>): Boolean =
        cachedValue ?: (thisRef.intent.getBooleanExtra(key, false).also { cachedValue = it })

}
