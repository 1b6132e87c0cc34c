/*
 * Parcelable pair of an optional integer type and an optional array of URL strings.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LorlaVoExtData(
    val type: Int?,
    val urls: Array<String>?
) : Parcelable
