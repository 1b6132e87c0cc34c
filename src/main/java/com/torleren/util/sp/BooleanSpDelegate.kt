/*
 * Stores Boolean values in SharedPreferences for a NullableSpValue, writing through the given
 * editor and reading back by key.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * [Boolean?]类型Sp存储。
 * @param key String? sp存储主键。
 */
internal class BooleanSpDelegate(key: String? = null) : NullableSpValue<Boolean>(key) {
    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    /**
     * Reads false when the key has no stored entry.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Boolean =
        sp.getBoolean(key, false)
}
