/*
 * Delegate base for non-null preferences: a missing key reads as defaultValue, and subclasses
 * supply only the typed read and write.
 */
package com.torleren.util.sp

import android.content.SharedPreferences
import com.torleren.util.sp.AbsSpSaver.NamedSpProperty

/**
 * 定义默认值Sp属性. 该类型在value为null时删除对应的key
 * 代理类
 */
abstract class DefaultSpValue<T : Any>(key: String?, protected val defaultValue: T) : NamedSpProperty<T>(key) {

    override fun readValue(sp: SharedPreferences, key: String): T {
        // contains is checked first, so readStoredValue is only called for a key that exists.
        return if (sp.contains(key)) {
            readStoredValue(sp, key)
        } else defaultValue
    }

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: T) {
        if (value == null) {
            editor.remove(key)
        } else {
            writeStoredValue(editor, key, value)
        }
    }

    protected abstract fun readStoredValue(sp: SharedPreferences, key: String): T

    protected abstract fun writeStoredValue(editor: SharedPreferences.Editor, key: String, value: T)
}
