package com.torleren.util.sp

import android.content.SharedPreferences

/**
 * [Int]类型非空Sp存储。
 */
internal class DefaultIntSpDelegate(key: String? = null, defaultValue: Int) :
    DefaultSpValue<Int>(key, defaultValue) {
    override fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: Int) {
        editor.putInt(key, value)
    }

    /**
     * A missing key reads as defaultValue.
     */
    override fun readStoredValue(sp: SharedPreferences, key: String): Int =
        sp.getInt(key, defaultValue)
}
