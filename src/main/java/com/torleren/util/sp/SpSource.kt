package com.torleren.util.sp

/**
 * 可提交修改的 SharedPreferences 来源
 */
interface SpSource {
    /** 异步写入已做的修改 */
    fun apply()

    /** 同步写入已做的修改，成功时返回 true */
    fun commit(): Boolean
}
