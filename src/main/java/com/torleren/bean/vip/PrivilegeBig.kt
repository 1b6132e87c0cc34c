/*
 * Value record of five nullable strings, so callers must handle each being null.
 */
package com.torleren.bean.vip

data class PrivilegeBig(
    val name: String?,
    val summary: String?,
    val button: String?,
    val page: String?,
    val cover: String?
)
