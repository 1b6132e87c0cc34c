/*
 * Holds one LiveSpeechInfo in LiveData, seeded from the intent when built and later replaced by
 * the roadshow details response. No short-video list is ever fetched. Every load reads the current
 * id, so construction must succeed first.
 */
package com.torleren.ui.liveDetail.speech.detail.viewModel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.video.LiveSpeechInfo
import com.torleren.bean.video.TikTokVideoInfo
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.kotlin.CourseLoader
import kotlinx.coroutines.coroutineScope

class SpeechDetailSimpleViewModel(intent: Intent) : LiveSpeechDataSource {
    override val speechInfo = MutableLiveData<LiveSpeechInfo>()

    init {
        // applyIntent throws IllegalArgumentException when the intent lacks the detail, so
        // speechInfo is never left null after construction.
        applyIntent(speechInfo, intent)
    }

    override suspend fun loadTalkers() {
        coroutineScope {
            val info = AppServiceLocator.mainApi.getRoadshowDetails(speechInfo.value!!.id).awaitLocalContent()
            // A null response keeps the intent-supplied info in place.
            if (info != null) speechInfo.value = info
        }
    }

    override suspend fun getTikTokVideos(): List<TikTokVideoInfo>? = null

    override suspend fun loadSpeechInfo() {
        loadTalkers()
    }

    fun applyIntent(data: MutableLiveData<LiveSpeechInfo>, intent: Intent) {
        data.value =
            CourseLoader.loadFromIntent(intent) { LiveSpeechInfo(it) }
                ?: throw IllegalArgumentException("在intent中必须要有一个名为 detail 的详情信息")
    }
}
