/*
 * A live index ticket: string id and integer price, defaulting to empty and zero.
 */
package com.torleren.bean.live

data class LiveIndexTicket(
    val id: String = "",
    val price: Int = 0,
)
