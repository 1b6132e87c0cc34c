/*
 * Speech data source with an observable LiveSpeechInfo and suspend loaders for speech info,
 * talkers and TikTok videos.
 */
package com.torleren.ui.liveDetail.speech.detail.viewModel

import androidx.lifecycle.LiveData

import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo

interface LiveSpeechDataSource {
    val speechInfo: LiveData<LiveSpeechInfo>
    suspend fun loadSpeechInfo()
    suspend fun loadTalkers()
    suspend fun getTikTokVideos(): List<TikTokVideoInfo>?
}
