/*
 * Stores Float values in SharedPreferences for a DefaultSpValue, so reads never yield null and
 * fall back to a caller-given default.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * [Float]类型Sp存储。
 */
internal class NullableFloatSpDelegate(key: String? = null, defaultValue: Float) :
    DefaultSpValue<Float>(key, defaultValue) {
    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Float) {
        editor.putFloat(key, value)
    }

    /**
     * The constructor's defaultValue is returned when the key is absent.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Float =
        sp.getFloat(key, defaultValue)
}
