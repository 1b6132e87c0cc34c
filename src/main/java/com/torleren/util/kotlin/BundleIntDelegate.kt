/*
 * Maps a Fragment's Int property onto one entry of the fragment's arguments Bundle.
 */
package com.torleren.util.kotlin

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Fragment 参数中 [argumentKey] 对应的 Int 值；没有参数或没有该键时为 0。
 */
class BundleIntDelegate(private val argumentKey: String) : ReadWriteProperty<Fragment, Int> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Int =
        thisRef.arguments?.getInt(argumentKey) ?: 0

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
        // Reuses any existing arguments so their other keys are kept, and creates a Bundle only
        // when none were set.
        val arguments = thisRef.arguments ?: Bundle()
        arguments.putInt(argumentKey, value)
        thisRef.arguments = arguments
    }
}
