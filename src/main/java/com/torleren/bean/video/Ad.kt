/*
 * Parcelable pair of optional front and pause video ads.
 */
package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Ad(
    val front_ad: VideoAdInfo?,
    val pause_ad: VideoAdInfo?
) : Parcelable
