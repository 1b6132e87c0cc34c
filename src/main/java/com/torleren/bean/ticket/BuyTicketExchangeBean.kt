package com.torleren.bean.ticket

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * 购票/抽签详情.
 * @param usable     可用票券信息
 * @param unusable   不可用票券信息
 */
@Keep
@Parcelize
data class BuyTicketExchangeBean(
    val usable: List<TicketUsable> = emptyList(),
    val unusable: List<TicketUnusable> = emptyList()
) : Parcelable
