/*
 * Immutable user record with a default for every field, plus one flag derived from etime.
 */
package com.torleren.bean.vip.newVip.assets

data class User(
        val etime: String = "",
        val from_mid: Int = 0,
        val mid: Int = 0,
        val name: String = "",
        val num: Int = 0,
        val stime: Int = 0,
        val type: Int = 0,
        val title: String = ""
) {
    /**
     * True only when etime is the empty string, which is also its default value.
     */
    val isETimeHide: Boolean
        get() = etime.isEmpty()
}
