package com.torleren.services.audio

import com.torleren.bean.video.VideoAndDownloadInfo
import playsource.PlaySourceFactory

/**
 * 视频讲解音频播放器
 * - 获取实际播放地址
 */
class VideoAudioUrlResolver : AbsAudioPlayerService<VideoAndDownloadInfo>() {

    override suspend fun getAudioUrl(playableDetail: VideoAndDownloadInfo): String? {
        // The item's own mp3 address is preferred; a play config is only built when that is null.
        return playableDetail.info?.mp3 ?: PlaySourceFactory.createPlayConfig(context, playableDetail)?.playUrl
    }
}
