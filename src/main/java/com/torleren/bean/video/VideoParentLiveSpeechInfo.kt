package com.torleren.bean.video

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @property a_cover 演讲封面.
 * @property videos 视频集合.
 */
@Parcelize
data class VideoParentLiveSpeechInfo(
    val a_cover: String? = null,
    val a_title: String? = null,
    val page: String? = null,
    var videos: List<VideoDetailInfo>? = null,
) : Parcelable
