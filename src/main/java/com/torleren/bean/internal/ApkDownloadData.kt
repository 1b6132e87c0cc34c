/*
 * Parcelable payload holding a click id and a destination link string.
 */
package com.torleren.bean.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApkDownloadData(
    val clickid: String,
    val dstlink: String
):Parcelable
