package com.torleren.bean.ticket

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 购票/抽签详情.
 * @param activity ticketInfo
 * @param tickets_list ticketList
 */
@Keep
@Parcelize
data class BuyTicketDetailBean(
    val activity: TicketInfo = TicketInfo(),
    val tickets_list: List<Ticket> = emptyList()
) : Parcelable
