/*
 * Extends the host contract with its ViewModelStore and detail ViewModel; the lazy ViewModel
 * helpers in this package use that store.
 */
package com.torleren.ui.videoPlayer.installer

import android.os.Parcelable
import androidx.lifecycle.ViewModelStore
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.ui.videoPlayer.livedata.DetailViewModel

interface VideoDetailViewModelProvider<VideoInfo> :
    VideoInstallerHostInterface<VideoInfo>
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {
    val viewModelStore: ViewModelStore
    fun getDetailViewModel(): DetailViewModel<*, VideoInfo>
}
