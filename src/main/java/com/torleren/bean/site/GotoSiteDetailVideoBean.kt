package com.torleren.bean.site

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 活动详情的视频：封面、标题与播放地址。
 */
@Parcelize
data class GotoSiteDetailVideoBean(
        val id: Int = 0,
        val cover: String? = null,
        val title: String? = null,
        val url: String? = null,
) : Parcelable
