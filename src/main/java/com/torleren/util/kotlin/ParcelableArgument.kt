package com.torleren.util.kotlin

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ParcelableArgument<T : Parcelable>(private val key: String) : ReadWriteProperty<Fragment, T> {
    private var cachedValue: T? = null
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // The value is cached only once found. While missing, every read retries the arguments and
        // the intent, and then throws IllegalArgumentException.
        if (cachedValue == null) {
            cachedValue = thisRef.arguments?.getParcelable(key) ?: thisRef.requireActivity().intent.getParcelableExtra(key)
        }
        return cachedValue ?: throw IllegalArgumentException("缺少应有的字段: $key")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Existing arguments are reused so other keys are preserved.
        val arguments = thisRef.arguments ?: Bundle()
        arguments.putParcelable(key, value)
        thisRef.arguments = arguments
    }
}
