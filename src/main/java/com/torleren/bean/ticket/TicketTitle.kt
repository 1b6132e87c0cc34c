/*
 * Holds one title string, empty by default, and is not Parcelable.
 */
package com.torleren.bean.ticket

data class TicketTitle(
    val title: String = ""
)
