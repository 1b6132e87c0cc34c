package com.torleren.util.sp

/**
 * 可提交的偏好存储：属性写入先进入编辑器，[apply]/[commit] 后写入 SharedPreferences
 */
interface SpSource {

    /** 异步提交已写入的值 */
    fun apply()

    /** 同步提交已写入的值，成功时返回 true */
    fun commit(): Boolean
}
