/*
 * Keeps up to MAX_SIZE search terms in one preferences file under keys KEY_PREFIX plus an index
 * from 0 to MAX_SIZE - 1, with the newest term at 0, beside one nullable Int under its own key.
 * searchHistory reads whichever indexed keys exist and skips gaps. addSearchHistory rebuilds the
 * slots in the shared editor and commits them with apply(). removeSearchHistory deletes a single
 * key, which can leave a gap that the next add closes.
 */
package com.torleren.module

import android.content.Context
import com.torleren.util.sp.IntSpDelegate
import com.torleren.util.sp.PreferenceStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SearchHistoryStore(context: Context) : PreferenceStore(context, "search_history") {

    // ---------------------- record ----------------------
    var record: Int? by IntSpDelegate("preRecordTime")

    // ---------------------- searchHistory ----------------------

    var searchHistory: List<String> by SearchHistoryDelegate(
        keyPrefix = KEY_PREFIX,
        maxSize = MAX_SIZE
    )

    fun addSearchHistory(history: String) {
        val editor = editor
        // The editor is shared, so a duplicate must return before anything is staged in it.
        if (searchHistory.take(MAX_SIZE - 1).contains(history)) return

        /**
         * The new term takes slot 0 and older terms move down one slot each, so the term in the
         * last slot is dropped.
         */
        editor.putString(KEY_PREFIX + "0", history)
        val iterator = searchHistory.iterator()
        var i = 1
        while (iterator.hasNext() && i < MAX_SIZE) {
            val item = iterator.next()

            if (item == history) {
                //重复  不记录
                return
            }

            val newKey: String = KEY_PREFIX + i
            editor.putString(newKey, item)
            i++
        }
        /**
         * Clears the slots after the rewritten ones; e.g. with 3 stored terms, slots 1 to 3 are
         * written and 4 to 9 removed, which also closes gaps left by removeSearchHistory.
         */
        while (i < MAX_SIZE) {
            editor.remove(KEY_PREFIX + i)
            i++
        }

        apply()
    }

    /**
     * 删除搜索历史
     */
    fun removeSearchHistory(history: String?) {
        // 按实际存储的key查找，删除后key可能不连续，不能用列表下标
        val key = (0 until MAX_SIZE)
            .map { KEY_PREFIX + it }
            .firstOrNull { history != null && sp.getString(it, null) == history }
        // Only the first slot holding the term is removed, and a null history never matches any
        // slot.
        if (key != null) {
            editor.remove(key)
            apply()
        }
    }

    private inner class SearchHistoryDelegate(
        private val keyPrefix: String,
        private val maxSize: Int
    ) : ReadWriteProperty<PreferenceStore, List<String>?> {

        override fun getValue(thisRef: PreferenceStore, property: KProperty<*>): List<String> {
            // Reads the slots in index order and drops missing ones, so the list stays compact
            // even when keys have gaps.
            return (0 until maxSize)
                .map { keyPrefix + it }
                .mapNotNull { sp.getString(it, null) }
        }

        override fun setValue(thisRef: PreferenceStore, property: KProperty<*>, value: List<String>?) {
            val editor = editor
            // Only stages changes in the editor; a null value removes every slot.
            for (i in 0 until maxSize) {
                val newKey = keyPrefix + i

                when (value) {
                    null -> editor.remove(newKey)
                    else -> editor.putString(newKey, value[i])
                }
            }
        }
    }

    companion object {
        /**
         * sp key前缀
         */
        const val KEY_PREFIX = "skKey_"

        /**
         * 最大搜索历史记录数量
         */
        const val MAX_SIZE = 10
    }

}
