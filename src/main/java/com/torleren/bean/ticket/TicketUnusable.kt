/*
 * Ticket record implementing TicketInterface through num, time, tips and title; id and page belong
 * only here, and @Parcelize generates Parcelable support.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import com.torleren.bean.TicketInterface
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketUnusable(
    val id: Int = 0,
    override val num: String = "",
    val page: String = "",
    override val time: String = "",
    override val tips: String = "",
    override val title: String = ""
) : Parcelable, TicketInterface
