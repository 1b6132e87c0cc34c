/*
 * Wraps an ad's action string as a Parcelable so that Ad can parcel it.
 */
package com.torleren.bean.launcher

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AdAction(
    val action: String
) : Parcelable
