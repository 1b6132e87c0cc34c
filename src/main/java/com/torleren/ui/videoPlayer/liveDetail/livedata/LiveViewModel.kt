package com.torleren.ui.videoPlayer.liveDetail.livedata

import android.content.Context
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.videoPlayer.livedata.DetailViewModel
import com.torleren.ui.videoPlayer.livedata.VideoDataSource

/**
 * 直播的[DetailViewModel]
 */
class LiveViewModel(context: Context, dataSource: VideoDataSource<LiveDetailInfo>) :
        DetailViewModel<VideoDataSource<LiveDetailInfo>, LiveDetailInfo>(context, dataSource)
