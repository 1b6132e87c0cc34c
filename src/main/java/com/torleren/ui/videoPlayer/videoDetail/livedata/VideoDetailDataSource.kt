/*
 * Extends the generic video data source for VideoAndDownloadInfo with one suspend call that
 * updates the favorite state.
 */
package com.torleren.ui.videoPlayer.videoDetail.livedata

import com.torleren.bean.result.NetResult
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.ui.videoPlayer.livedata.VideoDataSource

interface VideoDetailDataSource : VideoDataSource<VideoAndDownloadInfo> {

    /**
     * 更新收藏状态
     */
    suspend fun updateFavorite(): NetResult<Boolean>
}
