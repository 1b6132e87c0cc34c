/*
 * A Fragment delegate for a list of Parcelables: reads take the host activity's intent extra, and
 * writes put the list into the fragment's arguments.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ParcelableListExtra<T : Parcelable>(private val key: String) :
    ReadWriteProperty<Fragment, List<T>> {
    private var cachedValue: List<T>? = null
    override fun getValue(thisRef: Fragment, property: KProperty<*>): List<T> {
        // Only a found list is cached; while it is missing, each read checks the intent again and
        // then throws IllegalArgumentException.
        if (cachedValue == null) {
            cachedValue = thisRef.requireActivity().intent.getParcelableArrayListExtra(key)
        }
        return cachedValue ?: throw IllegalArgumentException("缺少应有的字段: $key")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: List<T>) {
        // When there are no arguments yet, a new Bundle is made and assigned back.
        val arguments = thisRef.arguments ?: Bundle()
        arguments.putParcelableList(key, value)
        thisRef.arguments = arguments
    }
}
