/*
 * Stores a value of type R through a wrapped named preference of type T. Reads pass through
 * fromStored, writes pass through toStored, and the key is resolved by the wrapped saver.
 */
package com.torleren.util.sp

import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class PreferenceAdapter<T, R : Any>(
    val saver: AbsSpSaver.NamedSpProperty<T>
) : AbsSpSaver.SpSaverProperty<R>() {

    abstract fun fromStored(value: T): R
    abstract fun toStored(value: R): T

    override fun readValue(sp: SharedPreferences, key: String): R = fromStored(saver.readValue(sp, key))

    override fun resolveKey(property: KProperty<*>): String = saver.resolveKey(property)

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: R) {
        saver.writeValue(editor, key, toStored(value))
    }
}
