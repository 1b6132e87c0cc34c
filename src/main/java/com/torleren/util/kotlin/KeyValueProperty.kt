package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A string kept in the fragment's arguments under [key]; reads "" when it was never set.
 */
class KeyValueProperty(private val key: String) : ReadWriteProperty<Fragment, String> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): String =
        thisRef.arguments?.getString(key) ?: ""

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        // Existing arguments are kept so other keys survive.
        val bundle = thisRef.arguments ?: Bundle()
        bundle.putString(key, value)
        thisRef.arguments = bundle
    }
}
