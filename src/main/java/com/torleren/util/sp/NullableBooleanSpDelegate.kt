/*
 * Stores Boolean values in SharedPreferences for a DefaultSpValue, so reads never yield null and
 * fall back to a caller-given default.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * [Boolean]类型非空Sp存储。
 */
internal class NullableBooleanSpDelegate(key: String? = null, defaultValue: Boolean) :
    DefaultSpValue<Boolean>(key, defaultValue) {
    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    /**
     * The defaultValue passed to the constructor is returned when the key is absent.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Boolean =
        sp.getBoolean(key, defaultValue)
}
