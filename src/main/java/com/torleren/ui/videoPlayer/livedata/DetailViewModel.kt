/*
 * Exposes a detail screen's video data as the data source's LiveData and records, once at
 * construction, whether the network allows playback. loadData runs the suspending load in
 * viewModelScope, so it is cancelled when the ViewModel is cleared. refresh delegates a forced
 * reload to the data source. playable is not recomputed on its own and changes only when assigned.
 */
package com.torleren.ui.videoPlayer.livedata

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torleren.bean.video.BaseVideoDetailInfo
import kotlinx.coroutines.launch
import network.NetworkChecker

/**
 * 详情ViewModel,用于存储联网数据以及是否可播放
 */
abstract class DetailViewModel<DataSource : VideoDataSource<VideoInfo>, VideoInfo : BaseVideoDetailInfo> (
    context: Context,
    val dataSource: DataSource
) : ViewModel() where VideoInfo : Parcelable {

    val liveInfo = dataSource.liveData

    /** 是否可播放(网络) */
    var playable: Boolean = NetworkChecker(context).isAllowed() && NetworkChecker.isNetworkAvailable(context)

    /**
     * 强制刷新
     */
    fun refresh() {
        dataSource.reload()
    }

    fun loadData(){
        viewModelScope.launch {
            dataSource.loadVideoInfo()
        }
    }
    companion object {
        /**
         * VerticalLiveDetailActivity uses this as the key when it gets the LiveViewModel from its
         * ViewModelProvider.
         */
        const val TAG = "com.torleren.ui.videoPlayer.DetailViewModel"
    }

}
