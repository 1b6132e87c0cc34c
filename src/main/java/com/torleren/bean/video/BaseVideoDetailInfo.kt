package com.torleren.bean.video

/**
 * 可播放的详情信息（视频、直播、课程、短视频）的共同部分
 */
interface BaseVideoDetailInfo {
    var id: Int
    val cover: String?
    val url: String?
    val title: String?
    val summary: String?
}
