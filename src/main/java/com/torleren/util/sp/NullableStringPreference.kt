/*
 * Reads and writes a String preference through the DefaultSpValue base, returning the supplied
 * default when the key is missing or getString yields null.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * String默认值非null
 * */
class NullableStringPreference(key: String? = null, defaultValue: String) : DefaultSpValue<String>(key, defaultValue) {

    override fun readStoredValue(sp: SharedPreferences, key: String): String {
        return sp.getString(key, defaultValue) ?: defaultValue
    }

    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: String) {
        editor.putString(key, value)
    }

}
