/*
 * Parcelable pay outcome: success flag, numeric result code and an optional reason.
 */
package com.torleren.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MiPayResult(
    val successful: Boolean,
    val payResult: Int,
    val reason: String?
) : Parcelable
