/*
 * Popup fields with empty-string defaults and num starting at zero; @Parcelize supplies the
 * Parcelable implementation.
 */
package com.torleren.bean.ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TicketPopup(
    val exchange_msg: String = "",
    val msg: String = "",
    val name: String = "",
    val num: Int = 0,
) : Parcelable
