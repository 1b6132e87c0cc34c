/*
 * Privilege entry record where every field except the Int id may be null.
 */
package com.torleren.bean.vip

data class NewPrivilege(
    val icon: String?,
    val id: Int,
    val title: String?,
    val brief: String?
)
