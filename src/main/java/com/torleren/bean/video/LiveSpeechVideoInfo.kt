package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 演讲人的演讲视频。[len_type] 2 为短视频（在演讲页的 tiktok 页播放），其余为普通视频（打开视频详情）。
 */
@Parcelize
data class LiveSpeechVideoInfo(
    val id: Int = 0,
    val title: String? = null,
    val cover: String? = null,
    /** 时长，如 "12:30" */
    val duration: String? = null,
    val len_type: Int = 0,
) : Parcelable
