/*
 * Thin ViewModel that runs data-source loads in viewModelScope and passes the source's speech
 * LiveData through unchanged. TikTok videos come either from that current value or from the
 * source.
 */
package com.torleren.ui.liveDetail.speech.detail.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.util.FirstTimeDelegate

import kotlinx.coroutines.launch

class LiveSpeechViewModel(private val dataSource: LiveSpeechDataSource) : ViewModel() {
    companion object {
        const val TAG: String = "LiveSpeechViewModel"
    }


    val firstTiktokInfo by FirstTimeDelegate()

    val speechInfo: LiveData<LiveSpeechInfo>
        get() = dataSource.speechInfo

    /**
     * Fire-and-forget: the result arrives through speechInfo rather than a return value, and the
     * job is cancelled with the ViewModel.
     */
    fun requestSpeechInfo() {
        viewModelScope.launch {
            dataSource.loadSpeechInfo()
        }
    }

    fun requestTalkers() {
        viewModelScope.launch {
            dataSource.loadTalkers()
        }
    }

    suspend fun fetchTikTokVideos(): List<TikTokVideoInfo>? {
        // When the flag is true, this reuses video_j from the current speechInfo, which is null if
        // nothing has loaded yet.
        return if (firstTiktokInfo) {
            speechInfo.value?.video_j
        } else {
            dataSource.getTikTokVideos()
        }
    }

}
