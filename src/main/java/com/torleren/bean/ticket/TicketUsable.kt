/*
 * Same fields as TicketUnusable plus tag; num, time, tips and title override TicketInterface, and
 * every field has a default value.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import com.torleren.bean.TicketInterface
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketUsable(
    val id: Int = 0,
    override val num: String = "",
    val page: String = "",
    val tag: String = "",
    override val time: String = "",
    override val tips: String = "",
    override val title: String = ""
) : Parcelable, TicketInterface
