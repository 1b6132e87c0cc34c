/*
 * Backs a Fragment property with a list of Parcelables kept in the Fragment's arguments under
 * argumentKey, and caches the first list read.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ParcelableListArgDelegate<T : Parcelable>(private val argumentKey: String) :
    ReadWriteProperty<Fragment, List<T>> {

    private var cachedValue: List<T>? = null

    /**
     * Returns the cached list if there is one. Otherwise it reads it with getParcelableArrayList
     * and caches it. requireArguments throws when no arguments are set, and a missing key throws
     * IllegalArgumentException.
     */
    override fun getValue(thisRef: Fragment, property: KProperty<*>): List<T> =
        cachedValue ?: thisRef.requireArguments().getParcelableArrayList<T>(argumentKey)?.apply { cachedValue = this } ?: throw IllegalArgumentException("缺少应有的字段: $argumentKey")

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: List<T>) {
        // Reuses the existing arguments or creates a Bundle. cachedValue is not updated, so after
        // one read the cached list keeps being returned.
        val arguments = thisRef.arguments ?: Bundle()
        arguments.putParcelableList(argumentKey, value)
        thisRef.arguments = arguments
    }
}
