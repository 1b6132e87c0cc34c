/*
 * Ticket summary data whose defaults let partial input still build an instance; @Parcelize
 * generates the Parcelable code.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketInfo(
    val buy_count: String = "",
    val can_exchange: String = "",
    val description: String? = "",
    val site: String? = "",
    val title: String? = "",
    var user_portraits: List<String> = emptyList()
) : Parcelable
