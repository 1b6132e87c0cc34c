/*
 * Holds one LiveSpeechInfo in LiveData, seeded from the intent, and refreshes it from the speech
 * details and golden verses calls. The video list is kept in the info's video_j. loadSpeechInfo
 * fetches both together. loadTalkers refreshes the details but keeps an existing non-empty video
 * list. getTikTokVideos refreshes only the videos.
 */
package com.torleren.ui.liveDetail.speech.detail.viewModel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.CourseLoader
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SpeechDetailViewModel(intent: Intent) : LiveSpeechDataSource {
    override val speechInfo = MutableLiveData<LiveSpeechInfo>()

    init {
        applyIntent(speechInfo, intent)
    }

    override suspend fun loadTalkers(): Unit = coroutineScope {
        val info = AppServiceLocator.mainApi.getSpeechDetails(speechInfo.value!!.id).awaitLocalContent() ?: return@coroutineScope
        // For example, if the current info already holds two videos, those two replace the list in
        // the fresh details. If the current list is null or empty, the server's list stays.
        info.video_j = speechInfo.value?.video_j?.takeIf { it.isNotEmpty() } ?: info.video_j
        speechInfo.value = info
    }

    override suspend fun getTikTokVideos(): List<TikTokVideoInfo>? {
        // 获取视频数据
        val videos = AppServiceLocator.mainApi.getGoldenVerses(speechInfo.value!!.id).awaitLocalContent()

        // 获取成功，刷新视频数据
        if (videos != null) speechInfo.value?.let {
            it.video_j = videos
            // Setting the same object again is what notifies observers, because changing video_j
            // alone emits nothing.
            speechInfo.value = it
        }

        // On failure this returns null, and the videos already stored stay unchanged.
        return videos
    }

    /**
     * 用于加载演讲信息
     */
    override suspend fun loadSpeechInfo(): Unit =
        coroutineScope {
            //加载短视频数据
            val videosDeferred = async {
                // This call is started before the details call so both requests run at once. If
                // the details come back null, coroutineScope still waits for this call before
                // returning, and its result is dropped.
                AppServiceLocator.mainApi.getGoldenVerses(speechInfo.value!!.id).awaitLocalContent()
            }
            val info = AppServiceLocator.mainApi.getSpeechDetails(speechInfo.value!!.id).awaitLocalContent() ?: return@coroutineScope
            // A null video result here overwrites any video_j that the details response carried.
            info.video_j = videosDeferred.await()
            speechInfo.value = info
        }

    fun applyIntent(data: MutableLiveData<LiveSpeechInfo>, intent: Intent) {
        data.value =
            CourseLoader.loadFromIntent(intent) { LiveSpeechInfo(it) }
                ?: throw IllegalArgumentException("在intent中必须要有一个名为 detail 的详情信息")
    }
}
