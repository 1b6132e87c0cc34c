/*
 * A Parcelable result of a Lelink connection attempt, where errorMsg turns the what/extra code
 * pair into a Chinese message.
 */
package com.torleren.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 乐联乐享连接结果。
 */
@Parcelize
data class LelinkConnectResult internal constructor(
    val successful: Boolean,
    val what: Int,
    val extra: Int
) : Parcelable {
    val errorMsg: String
        get() = when (what) {
            212000 -> "连接断开"
            // Only this branch looks at extra. For example, what=212010 with extra=212014 gives
            // 连接超时, and any pair not listed gives an empty string.
            212010 -> when (extra) {
                212011 -> "连接失败"
                212012 -> "等待确认"
                212013 -> "连接拒绝"
                212014 -> "连接超时"
                212015 -> "连接黑名单"
                else -> ""
            }
            else -> ""
        }
}
