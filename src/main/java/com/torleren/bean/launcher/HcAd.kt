/*
 * Parcelable ad response holding a code, reason, server time, sid and a list of SlotAd entries.
 */
package com.torleren.bean.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HcAd(
    val code: String,
    val reason: String,
    val server_time: String,
    val sid: String,
    val slot_ad: List<SlotAd>
) : Parcelable
