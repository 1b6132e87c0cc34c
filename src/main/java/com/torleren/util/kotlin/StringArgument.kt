package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String argument [key], read from the host activity's intent (empty when absent) and
 * cached; a write goes to the fragment's arguments.
 */
internal class StringArgument(private val key: String) : ReadWriteProperty<Fragment, String> {
    private var cachedValue: String? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): String = cachedValue
        ?: (thisRef.requireActivity().intent.getStringExtra(key) ?: "").also {
            cachedValue = it
        }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: String) {
        val bundle = thisRef.arguments ?: Bundle()
        bundle.putString(key, value)
        thisRef.arguments = bundle
        cachedValue = value
    }
}
