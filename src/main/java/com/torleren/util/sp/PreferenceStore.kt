package com.torleren.util.sp

import android.content.Context
import android.content.SharedPreferences

/**
 * 基于一个 [SharedPreferences] 文件的属性存储：属性委托写入同一个 Editor，调用 [apply]/[commit] 后才落盘。
 */
open class PreferenceStore(final override val sp: SharedPreferences) : AbsSpSaver() {

    constructor(context: Context, name: String) : this(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    final override val editor: SharedPreferences.Editor by lazy { sp.edit() }

    /** 清除此文件中的全部值（在 apply/commit 后生效） */
    fun clear() {
        editor.clear()
    }

    override fun apply() {
        editor.apply()
    }

    override fun commit(): Boolean = editor.commit()
}
