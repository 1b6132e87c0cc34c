/*
 * Version update notice with its message, popup mode and force flag, plus constants to compare
 * popup_type and is_force against.
 */
package com.torleren.bean.launcher

/**
 * 版本更新信息
 */
data class ChangeLog(
        val version: String?,
        val msg: String?,
        val popup_type: Int,
        /**
         * 强制更新
         */
        val is_force: Int,
        val format: String?
) {
    companion object {

        /**
         * The backslash escapes the dollar sign, so this holds the literal text ${channel} rather
         * than an interpolated value.
         */
        const val CHANNEL = "\${channel}"

        /**
         * 多次提醒
         */
        const val POPUP_TYPE_MULTI_TIMES = 2

        const val IS_FORCE = 1
    }
}
