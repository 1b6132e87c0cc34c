/*
 * Parcelable data class carrying a non-null title and info string pair.
 */
package com.torleren.bean.user

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveAccountModel(
    val title: String,
    val info: String
) : Parcelable
