package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class FloatArgument(private val key: String) : ReadWriteProperty<Fragment, Float> {
    private var cachedValue: Float? = null
    /**
     * The first read comes from the fragment arguments, else from the host activity's intent, with 0f
     * when absent, and is cached for this delegate instance.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Float = cachedValue ?: ((thisRef.arguments?.takeIf { it.containsKey(key) }?.getFloat(key) ?: thisRef.requireActivity().intent.getFloatExtra(key, 0f)).also {
        cachedValue = it
    })

    fun writeFloat(fragment: Fragment, property: KProperty<*>, value: Float) {
        // Existing arguments are reused so other keys survive. A new Bundle is used only when none
        // is set.
        val bundle = fragment.arguments ?: Bundle()
        bundle.putFloat(key, value)
        fragment.arguments = bundle
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Float) {
        writeFloat(thisRef, property, value)
    }

}
