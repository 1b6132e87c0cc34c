/*
 * Parcelable record of two ids, a count, a title and a list of cover strings.
 */
package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PptInfo (
     val activity_id: Int,
     val cover: List<String>,
     val id: Int,
     val num: Int,
     val title: String
) : Parcelable
