package com.torleren.util.sp

import android.content.Context
import android.content.SharedPreferences

/**
 * 以 SharedPreferences 为存储的属性代理宿主：子类用 [IntSpDelegate]、[StringPreference] 等声明属性，
 * 写入后调用 [apply] 或 [commit] 保存
 */
open class PreferenceStore(final override val sp: SharedPreferences) : AbsSpSaver() {

    /** 使用名为 [name] 的私有 SharedPreferences */
    constructor(context: Context, name: String) :
            this(context.getSharedPreferences(name, Context.MODE_PRIVATE))

    final override val editor: SharedPreferences.Editor by lazy { sp.edit() }

    /** 清除全部值，[apply]/[commit] 后生效 */
    fun clear() {
        editor.clear()
    }

    override fun apply() {
        editor.apply()
    }

    override fun commit(): Boolean = editor.commit()
}
