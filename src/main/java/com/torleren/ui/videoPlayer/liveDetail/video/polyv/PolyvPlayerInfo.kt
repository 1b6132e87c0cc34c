package com.torleren.ui.videoPlayer.liveDetail.video.polyv

/**
 * 保利威播放信息
 * @param channelId 频道号
 * @param videoId 视频号
 * @param enablePpt 是否启用ppt
 * */
data class PolyvPlayerInfo(
    val channelId: String,
    val videoId: String?,
    var enablePpt: Boolean = false
)
