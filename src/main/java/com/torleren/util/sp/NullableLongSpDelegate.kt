/*
 * Stores Long values in SharedPreferences for a DefaultSpValue, so reads never yield null and fall
 * back to a caller-given default.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * [Long]类型非空Sp存储。
 */
internal class NullableLongSpDelegate(key: String? = null, defaultValue: Long) :
    DefaultSpValue<Long>(key, defaultValue) {
    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Long) {
        editor.putLong(key, value)
    }

    /**
     * The constructor's defaultValue is returned when the key is absent.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Long =
        sp.getLong(key, defaultValue)
}
