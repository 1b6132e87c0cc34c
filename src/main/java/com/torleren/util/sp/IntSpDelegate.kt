/*
 * Stores Int values in SharedPreferences for a NullableSpValue, writing through the given editor
 * and reading back by key.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * [Int]类型Sp存储。
 * @param key String? sp存储主键。
 */
internal class IntSpDelegate(key: String? = null) : NullableSpValue<Int>(key) {
    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Int) {
        editor.putInt(key, value)
    }

    /**
     * Reads 0 when the key has no entry.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Int =
        sp.getInt(key, 0)
}
