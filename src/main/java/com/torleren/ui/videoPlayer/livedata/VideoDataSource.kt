/*
 * Supplies video detail data as LiveData. handleIntent takes input from an Intent, loadVideoInfo
 * suspends while loading, and reload forces a new load.
 */
package com.torleren.ui.videoPlayer.livedata

import android.content.Intent
import android.os.Parcelable
import androidx.lifecycle.LiveData
import com.torleren.bean.video.BaseVideoDetailInfo

interface VideoDataSource<VideoInfo : BaseVideoDetailInfo> where VideoInfo : Parcelable {

    val liveData: LiveData<VideoInfo>

    suspend fun loadVideoInfo()

    fun handleIntent(intent: Intent)

    /**强制重新加载*/
    fun reload()
}
