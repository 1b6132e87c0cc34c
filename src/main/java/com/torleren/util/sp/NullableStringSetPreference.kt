/*
 * Reads and writes a Set<String> preference through the DefaultSpValue base, returning the
 * supplied default set when the key is missing or getStringSet yields null.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * Set<String>默认值非null
 * */
class NullableStringSetPreference(key: String? = null, defaultValue: Set<String>) :
    DefaultSpValue<Set<String>>(key, defaultValue) {

    override fun readStoredValue(sp: SharedPreferences, key: String): Set<String> {
        return sp.getStringSet(key, defaultValue) ?: defaultValue
    }

    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Set<String>) {
        editor.putStringSet(key, value)
    }

}
