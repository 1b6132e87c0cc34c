/*
 * Works out the URL to cast for a video by matching its resolutions against the resolution
 * preference stored in DefaultSharedPreferences and letting the matched define pick one, while
 * getType reports a fixed type code.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer.dlna

import android.content.Context
import android.content.Intent
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoResolution
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.module.DefaultSharedPreferences
import com.torleren.services.dlna.DlnaMediaService

/**
 * 投屏时的视频地址解析
 */
class DlnaPlayerService : DlnaMediaService.PlayerPresenter<VideoAndDownloadInfo> {

    /**
     * 解析视频数据
     */
    override suspend fun resolveUrl(
        context: Context,
        intent: Intent,
        playable: VideoAndDownloadInfo
    ): String {
        // Missing info or video_url falls back to an empty VideoResolution instead of failing, and
        // a null pick is returned as an empty string.
        val resolution = playable.info?.video_url ?: VideoResolution()
        val url =
            VideoResolutionDefine.findMatchResolutionDefine(resolution, DefaultSharedPreferences(context).videoResolutionDefine)
                .invoke(resolution)
        return url ?: ""
    }

    override fun getType(playableDetail: VideoAndDownloadInfo): Int {
        return 102
    }
}
