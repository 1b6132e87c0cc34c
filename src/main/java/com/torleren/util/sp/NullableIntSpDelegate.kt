/*
 * Stores Int values in SharedPreferences for a DefaultSpValue, so reads never yield null and fall
 * back to a caller-given default.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * [Int]类型非空Sp存储。
 */
internal class NullableIntSpDelegate(key: String? = null, defaultValue: Int) :
    DefaultSpValue<Int>(key, defaultValue) {
    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Int) {
        editor.putInt(key, value)
    }

    /**
     * The constructor's defaultValue is returned when the key is absent.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Int =
        sp.getInt(key, defaultValue)
}
