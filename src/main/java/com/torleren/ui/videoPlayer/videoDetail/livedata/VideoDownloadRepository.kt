/*
 * Decides what a download request on the video detail screen leads to, and reports download
 * progress. checkDownload refuses paid videos, then asks the shared download helper for an
 * existing task. With none, it falls through to downloadVideo, which builds and adds a new task.
 * With one, it refreshes that task's state and maps it to a message or to a route to the offline
 * video list. downloadProgress wraps the helper's result events in a flow that turns each event
 * into a state and a 0..1 fraction.
 */
package com.torleren.ui.videoPlayer.videoDetail.livedata

import android.content.Context
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.event.VideoDownloadResultEvent
import com.torleren.bean.result.LocalResult
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_video.R
import com.torleren.util.videoDownloadHelp.VideoDownloadFlowHelper
import com.torleren.util.videoDownloadHelp.VideoDownloadInfoLoader
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.alibaba.android.arouter.launcher.ARouter

class VideoDownloadRepository {

    /**
     * Helper taken from the service locator; every method here works through it.
     */
    val downloader: VideoDownloadFlowHelper = AppServiceLocator.videoDownloadHelper

    /**
     * 添加下载任务
     */
    suspend fun downloadVideo(context: Context, videoDetailInfo: VideoDetailInfo): LocalResult<VideoDownloadInfo> = try {
        // Any exception from building the info or adding it is returned as an Error instead of
        // being thrown.
        VideoDownloadInfoLoader.loadDownloadInfo(context, videoDetailInfo).let { downloadInfo ->
            downloader.addDownload(downloadInfo)
            LocalResult.Success(downloadInfo)
        }
    } catch (e: Exception) {
        LocalResult.Error(e)
    }

    /**
     * 检查视频下载
     */
    suspend fun checkDownload(context: Context, detailInfo: VideoDetailInfo): LocalResult<VideoDownloadInfo> =
            //禁止下载
            if (detailInfo.payType != 0) {
                // Any payType other than 0 is refused before the helper is consulted.
                LocalResult.Error(IllegalArgumentException(context.getString(R.string.toast_download_refuse)))
            } else {
                // The let block always yields a result, so the elvis branch runs only when no task
                // is found.
                downloader.findDownloadInfo(detailInfo)?.also { downloader.refreshDownloadState(it) }?.let {
                    when (it.state) {
                        null -> LocalResult.ARouter(ARouter.getInstance().build("/local/offlineVideos").withInt("id", detailInfo.id))
                        else -> when (it.state) {
                            VideoDownloadState.WAITING -> LocalResult.Error(IllegalArgumentException(context.getString(R.string.toast_videoDetail_download_waitAddress)))
                            VideoDownloadState.STARTED, VideoDownloadState.LOADING -> LocalResult.Error(IllegalArgumentException(context.getString(R.string.toast_videoDetail_download_aDownloading)))
                            // Failed or cancelled tasks, like those with no state, open the
                            // offline video list for this id.
                            VideoDownloadState.FAILURE, VideoDownloadState.CANCELLED -> LocalResult.ARouter(ARouter.getInstance().build("/local/offlineVideos").withInt("id", detailInfo.id))
                            VideoDownloadState.SUCCESS -> LocalResult.Error(IllegalArgumentException(context.getString(R.string.toast_videoDetail_download_aFinishVideo)))
                            else -> LocalResult.Error(IllegalArgumentException())
                        }
                    }
                } ?: downloadVideo(context, detailInfo)
            }


    /**
     * 下载状态与进度
     */
    suspend fun downloadProgress(video: VideoDetailInfo): Flow<Pair<VideoDownloadState, Float>> {
        return ProgressFlow(downloader.observeDownloadResults(video))
    }

    private class ProgressFlow(private val upstream: Flow<VideoDownloadResultEvent>) : Flow<Pair<VideoDownloadState, Float>> {

        override suspend fun collect(collector: FlowCollector<Pair<VideoDownloadState, Float>>) {
            upstream.collect(ProgressCollector(collector))
        }

        private class ProgressCollector(private val downstream: FlowCollector<Pair<VideoDownloadState, Float>>) : FlowCollector<VideoDownloadResultEvent> {
            override suspend fun emit(value: VideoDownloadResultEvent) {
                // Example: 512 of 1024 gives 0.5, while 1100 of 1024 gives about 1.07 and is shown
                // as 0.999.
                var progress = value.progress.toFloat() / value.fileLength
                // 进度超过 1 时按 0.999 显示
                if (progress > 1) progress = 0.999f
                downstream.emit(value.state to progress)
            }
        }
    }
}
