/*
 * Parcelable VIP upgrade prompt texts, each defaulting to an empty string.
 */
package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LiveDetailVipUpdata(
    val badgeText: String = "",
    val content: String = "",
    val rightsText: String = "",
    val title: String = ""
) : Parcelable
