/*
 * Keeps one video detail in a LiveData. The intent supplies the first value, loadVideoInfo swaps
 * in the server copy by its id, and updateFavorite toggles the favorite remotely and then reloads.
 * Because LiveData's value setter is used, construction, handleIntent and the resumption of the
 * suspend calls must all run on the main thread.
 */
package com.torleren.ui.videoPlayer.videoDetail.livedata

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.retrofitUtil.awaitContent
import retrofit2.await

/**
 * 视频详情的[VideoDetailDataSource]：从intent中取出详情（"detail"）或视频id（"id"），再从服务器加载完整详情
 */
class VideoDetailArgs(intent: Intent) : VideoDetailDataSource {

    override val liveData = MutableLiveData<VideoAndDownloadInfo>()

    init {
        bindIntentData(intent)
    }

    override suspend fun loadVideoInfo() {
        // With no detail held, nothing is requested.
        val id = liveData.value?.id ?: return
        liveData.value = AppServiceLocator.videoApi.getVideoDetail(id).awaitContent()
    }

    override fun handleIntent(intent: Intent) {
        bindIntentData(intent)
    }

    override fun reload() {
        // 重新加载时保留当前详情，由loadVideoInfo刷新
    }

    /**
     * 收藏/取消收藏，成功后的内容为新的收藏状态
     */
    override suspend fun updateFavorite(): NetResult<Boolean> {
        val info = liveData.value?.info ?: return NetResult(message = "video detail not loaded")
        val result = AppServiceLocator.videoApi.addFavorite(info.id).await()
        // When the request fails, the content is the old favorite state, unchanged.
        if (!result.requestSuccess()) return NetResult(result.status, result.message, info.isFavorite)
        // The server's new detail replaces the held one, which stays unchanged: the play recorder keys its timers by it.
        loadVideoInfo()
        // If the reload leaves no detail, the content is the flip of the old state, so false
        // becomes true.
        return NetResult(result.status, result.message, liveData.value?.info?.isFavorite ?: !info.isFavorite)
    }

    private fun bindIntentData(intent: Intent) {
        val detail = intent.getParcelableExtra<VideoAndDownloadInfo>("detail")
        liveData.value = when {
            detail != null -> detail
            // An id-only intent yields a detail holding just that id; an "id" stored as another
            // type reads as 0.
            intent.hasExtra("id") -> VideoAndDownloadInfo(info = VideoDetailInfo(id = intent.getIntExtra("id", 0)))
            else -> throw IllegalArgumentException("在intent中必须要有一个名为 detail 的详情信息或 id")
        }
    }
}
