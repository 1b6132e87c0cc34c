/*
 * Holds an id and a money string; @Parcelize generates the Parcelable code, so instances can be
 * passed in Bundles and Intents.
 */
package com.torleren.bean.live

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RedEnvelopeModel(
    val id: String = "",
    val money: String = ""
) : Parcelable
