/*
 * Stores Float values in SharedPreferences for a NullableSpValue, writing through the given editor
 * and reading back by key.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * [Float?]类型Sp存储。
 * @param key String? sp存储主键。
 */
internal class FloatSpDelegate(key: String? = null) : NullableSpValue<Float>(key) {
    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Float) {
        editor.putFloat(key, value)
    }

    /**
     * Reads 0f when the key has no stored entry.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Float =
        sp.getFloat(key, 0f)
}
