package com.torleren.services.audio

import com.torleren.bean.video.VideoAndDownloadInfo

/**
 * 视频讲解音频播放器
 * - 获取实际播放地址
 */
class VideoAudioUrlResolver : AbsAudioPlayerService<VideoAndDownloadInfo>() {

    override suspend fun getAudioUrl(playableDetail: VideoAndDownloadInfo): String? {
        // The item's own mp3 address is preferred; the video's play address is used when that is null.
        return playableDetail.info?.mp3 ?: playableDetail.play
    }
}
