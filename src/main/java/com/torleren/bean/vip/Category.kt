/*
 * Immutable value pairing a numeric id with a display name.
 */
package com.torleren.bean.vip

data class Category(
    val id: Int,
    val name: String
)
