/*
 * Backs a Boolean Fragment property with an entry in the fragment's arguments, falling back to the
 * host activity's intent extra, and keeps the result in the delegate so later reads skip both
 * lookups.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BooleanExtraDelegate(private val extraKey: String) : ReadWriteProperty<Fragment, Boolean> {

    /**
     * Set on the first read or on a write and kept for the life of this delegate instance.
     */
    private var cachedValue: Boolean? = null;

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Boolean {
        var value = cachedValue
        if (value == null) {
            // The containsKey check matters because getBoolean gives false for a missing key,
            // which would hide the intent fallback; with neither source holding the key, the value
            // is false.
            value = thisRef.arguments?.takeIf { it.containsKey(extraKey) }?.getBoolean(extraKey)
                ?: thisRef.requireActivity().intent.getBooleanExtra(extraKey, false)
            cachedValue = value
        }
        return value
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Boolean) {
        var fragmentArgs = thisRef.arguments
        if (fragmentArgs == null) {
            fragmentArgs = Bundle()
        }
        fragmentArgs.putBoolean(extraKey, value)
        thisRef.arguments = fragmentArgs
        cachedValue = value
    }
}
