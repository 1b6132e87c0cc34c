/*
 * Delegate base for optional preferences where a missing key stands for null: reading a missing
 * key gives null, and writing null removes the key.
 */
package com.torleren.util.sp

import android.content.SharedPreferences
import com.torleren.util.sp.AbsSpSaver.NamedSpProperty

/**
 * 该类型在value为null时删除对应的key
 * 代理类
 */
abstract class NullableSpValue<T>(key: String?) : NamedSpProperty<T?>(key) {

    override fun readValue(sp: SharedPreferences, key: String): T? {
        return if (sp.contains(key)) readStoredValue(sp, key) else null
    }

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: T?) {
        if (value == null) {
            editor.remove(key)
        } else {
            writeStoredValue(editor, key, value)
        }
    }

    /**
     * readStoredValue runs only when the key exists, and writeStoredValue only receives a non-null
     * value.
     */
    protected abstract fun readStoredValue(sp: SharedPreferences, key: String): T

    protected abstract fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: T)
}
