/*
 * Base for objects whose properties are stored in SharedPreferences through delegates. Reads go to
 * sp and writes go to editor, each under a key taken from the delegate or from the property name.
 * A write only stages the change on the editor; edit runs a block on that same editor and then
 * commits or applies it.
 */
package com.torleren.util.sp

import android.content.SharedPreferences
import kotlin.jvm.JvmStatic
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class AbsSpSaver : SpSource {

    protected abstract val editor: SharedPreferences.Editor

    abstract val sp: SharedPreferences


    /**
     * [SharedPreferences]属性
     *
     * - 继承[NamedSpProperty]实现[readValue]和[writeValue] 并指定key
     *
     */
    abstract class SpSaverProperty<T> : ReadWriteProperty<AbsSpSaver, T> {

        /**
         * Reads use sp directly, so a value that was set but not yet committed or applied is not
         * seen here.
         */
        override operator fun getValue(thisRef: AbsSpSaver, property: KProperty<*>): T {
            val name = resolveKey(property)
            return readValue(thisRef.sp, name)
        }

        override operator fun setValue(thisRef: AbsSpSaver, property: KProperty<*>, value: T) {
            val key = resolveKey(property)
            writeValue(thisRef.editor, key, value)
        }

        abstract fun resolveKey(property: KProperty<*>): String

        /**
         * 使用[SharedPreferences]读取[SpSaverProperty]实际值
         */
        abstract fun readValue(sp: SharedPreferences, key: String): T

        /**
         * 使用[SharedPreferences.Editor]写入[SpSaverProperty]实际值
         */
        abstract fun writeValue(editor: SharedPreferences.Editor, key: String, value: T)
    }

    /**
     * @see SpSaverProperty
     */
    abstract class NamedSpProperty<T>(protected val key: String?) : SpSaverProperty<T>() {
        /**
         * An explicit key wins; with key null, a property named token is stored under "token".
         */
        override fun resolveKey(property: KProperty<*>): String = key ?: property.name
    }

    companion object {
        /**
         * 在[block]中编辑后, 按[commit]提交或异步应用
         */
        @JvmStatic
        fun edit(spSaver: AbsSpSaver, commit: Boolean = false, block: (SharedPreferences.Editor) -> Unit) {
            // The block edits the same editor that delegated setters write to, so their staged
            // changes are flushed by the same call.
            block(spSaver.editor)
            if (commit) {
                spSaver.commit()
            } else {
                spSaver.apply()
            }
        }

        fun spOf(spSaver: AbsSpSaver): SharedPreferences = spSaver.sp
    }
}
