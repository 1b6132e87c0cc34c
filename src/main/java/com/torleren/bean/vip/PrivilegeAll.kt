/*
 * Gson-mapped privilege record: the JSON key icon_darker fills iconDarker, the other fields match
 * by name, and every String field is nullable.
 */
package com.torleren.bean.vip

import com.google.gson.annotations.SerializedName

data class PrivilegeAll(
    val icon: String?,
    @SerializedName("icon_darker")
    val iconDarker: String?,
    val isHighlighted: Int,
    val id: Int,
    val name: String?,
    val summary: String?,
    val page: String?,
    val mark: String?
)
