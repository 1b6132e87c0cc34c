/*
 * Joins IdGetter and MediaPlayable, makes id writable and adds url and summary.
 */
package com.torleren.bean.video

import com.torleren.bean.IdGetter
import com.torleren.bean.MediaPlayable

/**
 * 可播放的详情信息（视频、直播、课程、短视频）的共同部分
 */
interface BaseVideoDetailInfo : IdGetter, MediaPlayable {
    override var id: Int
    override val cover: String?
    val url: String?
    override val title: String?
    val summary: String?
}
