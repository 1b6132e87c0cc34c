/*
 * Reads and writes a Set<String> preference via NullableSpValue. A missing key reads as an empty
 * set, and a null result from getStringSet throws through the !! assertion.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * Set<String>默认值非null
 * */
class StringSetPreference(key: String? = null) : NullableSpValue<Set<String>>(key) {

    override fun readStoredValue(sp: SharedPreferences, key: String): Set<String> {
        return sp.getStringSet(key, emptySet())!!
    }

    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Set<String>) {
        editor.putStringSet(key, value)
    }
}
