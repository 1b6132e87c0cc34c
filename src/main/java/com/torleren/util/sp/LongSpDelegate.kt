/*
 * Stores Long values in SharedPreferences for a NullableSpValue, writing through the given editor
 * and reading back by key.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * [Long]类型Sp存储。
 * @param key String? sp存储主键。
 */
internal class LongSpDelegate(key: String? = null) : NullableSpValue<Long>(key) {
    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Long) {
        editor.putLong(key, value)
    }

    /**
     * Reads 0L when the key has no entry.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Long =
        sp.getLong(key, 0L)
}
