/*
 * Reads and writes a String preference via NullableSpValue. A missing key reads as the empty
 * string, and a null result throws through the !! assertion.
 */
package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * String默认值非null
 * */
class StringPreference(key: String? = null) : NullableSpValue<String>(key) {

    override fun readStoredValue(sp: SharedPreferences, key: String): String {
        return sp.getString(key, "")!!
    }

    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: String) {
        editor.putString(key, value)
    }
}
