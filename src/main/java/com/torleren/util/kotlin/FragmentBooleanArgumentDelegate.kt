/*
 * Exposes a Boolean kept in a Fragment's arguments Bundle as a delegated property, caching it
 * after the first read or write.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentBooleanArgumentDelegate(private val argumentName: String) : ReadWriteProperty<Fragment, Boolean> {
    private var cachedValue: Boolean? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
        // requireArguments throws when no Bundle is set, and a missing key reads as false; once
        // cached, later edits made straight to the Bundle are not seen.
        return cachedValue ?: thisRef.requireArguments().getBoolean(argumentName).also { cachedValue = it }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
        val arguments = thisRef.arguments ?: Bundle()
        arguments.putBoolean(argumentName, value)
        thisRef.arguments = arguments
        cachedValue = value
    }
}
