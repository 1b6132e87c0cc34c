/*
 * Immutable ticket record; every field has a default, so it can be built with no arguments.
 */
package com.torleren.bean.vip.newVip.assets

data class Ticket(
        val id: Int = 0,
        val name: String = "",
        val num: String = ""
)
