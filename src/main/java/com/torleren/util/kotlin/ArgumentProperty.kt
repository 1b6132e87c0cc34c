package com.torleren.util.kotlin

import android.app.Activity
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * An activity property read from its intent's extras under [key]; null (cast to [T]) when absent.
 */
class ArgumentProperty<T>(private val key: String) : ReadOnlyProperty<Activity, T> {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun getValue(thisRef: Activity, property: KProperty<*>): T =
        thisRef.intent.extras?.get(key) as T
}
