package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class IntArgument(private val key: String) : ReadWriteProperty<Fragment, Int> {
    private var cachedValue: Int? = null

    /**
     * This reads the host activity's intent (0 when absent) and caches it, unless a value was
     * set, which is returned instead; writeInt targets fragment arguments.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Int = cachedValue ?: (thisRef.requireActivity().intent.getIntExtra(key, 0).also {
        cachedValue = it
    })

    fun writeInt(fragment: Fragment, property: KProperty<*>, value: Int) {
        // Existing arguments are kept so other keys survive.
        val bundle = fragment.arguments ?: Bundle()
        bundle.putInt(key, value)
        fragment.arguments = bundle
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
        writeInt(thisRef, property, value)
        cachedValue = value
    }
}
