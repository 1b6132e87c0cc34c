/*
 * Turns the download results for one video into a Flow. One observer is registered forever on
 * three LiveData sources: the manager's resultEvents, VideoDownloadTracker and
 * VideoFileDownloadListener. It forwards only events whose videoId matches the video. A child
 * coroutine also sends the stored state once. A SUCCESS from either path closes the channel, and
 * awaitClose then removes the observer from all three sources. LiveData.observeForever must run on
 * the main thread, so the flow has to be collected there.
 */
package com.torleren.util.videoDownloadHelp

import android.content.Context
import androidx.lifecycle.Observer
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.event.VideoDownloadResultEvent
import com.torleren.bean.video.VideoDetailInfo
import com.liulishuo.filedownloader.FileDownloader
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class VideoDownloadFlowHelper(context: Context, downloader: FileDownloader) :
    VideoDownloadManager(context, downloader) {

    /**
     * 协程方式订阅下载进度
     */
    suspend fun observeDownloadResults(video: VideoDetailInfo): Flow<VideoDownloadResultEvent> =
        callbackFlow<VideoDownloadResultEvent> {
            val observer = Observer<VideoDownloadResultEvent> { event ->
                if (isClosedForSend) {
                    return@Observer
                }
                if (event.videoId == video.id) {
                    trySend(event)
                    //下载成功，流结束
                    if (event.state == VideoDownloadState.SUCCESS) {
                        close()
                    }
                }
            }

            resultEvents.observeForever(observer)
            VideoDownloadTracker.resultLiveData.observeForever(observer)
            VideoFileDownloadListener.resultEvents.observeForever(observer)

            // Sends the current stored state so that a collector who starts after a finished
            // download still gets SUCCESS and completes. If findDownloadInfo gives null, nothing
            // is sent and the flow waits for live events.
            launch {
                findDownloadInfo(video)?.let { videoDownloadInfo ->
                    videoDownloadInfo.apply { refreshDownloadState(this) }.run {
                        VideoDownloadResultEvent(this)
                    }.run {
                        send(this)
                        if (state == VideoDownloadState.SUCCESS) {
                            close()
                        }
                    }
                }
            }

            awaitClose {
                resultEvents.removeObserver(observer)
                VideoDownloadTracker.resultLiveData.removeObserver(observer)
                VideoFileDownloadListener.resultEvents.removeObserver(observer)
            }
        }

}
