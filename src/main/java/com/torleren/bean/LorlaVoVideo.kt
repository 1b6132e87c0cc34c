/*
 * Parcelable holder of nullable video fields, including a nested tracking event object. Its
 * parceling code is generated by the Parcelize plugin.
 */
package com.torleren.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LorlaVoVideo(
    val duration: Int?,
    val video_id: String?,
    val expire_time: Long?,
    val delivery: Int?,
    val format: Int?,
    val src: String?,
    val size: Int?,
    val bitrate: Int?,
    val tracking_event: LorlaVoVideoTrackingEvent?
) : Parcelable
