package com.torleren.bean.video

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 原画：original  1080：1080p  720 ：720p   480：480p
 */
@Parcelize
data class VideoResolution(
    val original: String? = null,
    @SerializedName("1080")
    val v1080: String? = null,
    @SerializedName("720")
    val v720: String? = null,
    @SerializedName("480")
    val v480: String? = null,

    /**
     * 离线信息标识
     */
    val localOfflineResolutionDefine: VideoResolutionDefine? = null
) : Parcelable
