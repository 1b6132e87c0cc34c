/*
 * Keeps the VideoDownloadInfo objects of tracked Aria tasks in a map keyed by task id, and updates
 * them from Aria listener callbacks. Each callback changes the matching info in place and posts it
 * on resultLiveData. States other than LOADING are also persisted. Tasks without a tracked info
 * are ignored. The same plain HashMap is used by the callbacks and by track, untrack and
 * findDownloadInfo.
 */
package com.torleren.util.videoDownloadHelp

import androidx.lifecycle.MutableLiveData
import com.arialyy.aria.core.task.DownloadTask
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.event.VideoDownloadResultEvent
import com.torleren.bean.video.VideoDetailInfo

/**
 * 下载列表跟踪器
 * */
object VideoDownloadTracker : BaseAriaListener() {
    private val infoByTaskId: HashMap<Long, VideoDownloadInfo> = HashMap()
    val resultLiveData: MutableLiveData<VideoDownloadResultEvent> = MutableLiveData()

    override fun onTaskRunning(task: DownloadTask) {
        super.onTaskRunning(task)
        infoByTaskId[task.entity.id]?.apply {
            state = VideoDownloadState.LOADING
            fileLength = task.entity.fileSize
            setProgress(task.currentProgress)
            // postValue can be called from the callback thread. Observers may see only the latest
            // of several quick posts.
            resultLiveData.postValue(VideoDownloadResultEvent(this))
        }
    }

    override fun updateTaskState(task: DownloadTask, state: VideoDownloadState) {
        infoByTaskId[task.entity.id]?.apply {
            this.state = state
            this.fileLength = task.entity.fileSize
            resultLiveData.postValue(VideoDownloadResultEvent(this))
            if (state != VideoDownloadState.LOADING) {
                //LOADING过程中不保存，状态不是LOADING时保存
                VideoInfoSaveHelpKt.save(this)
            }
        }
    }

    /**
     * Scans every entry and returns the first info, in map iteration order, whose video id
     * matches, or null.
     */
    fun findDownloadInfo(detailInfo: VideoDetailInfo): VideoDownloadInfo? {
        infoByTaskId.forEach { (_, videoDownloadInfo) ->
            if (detailInfo.id == videoDownloadInfo.videoDetailInfo?.id) {
                return videoDownloadInfo
            }
        }
        return null
    }

    /**
     * A later info with the same ariaDownloadId replaces the earlier one.
     */
    fun track(info: VideoDownloadInfo) {
        //这里不判断重复
        infoByTaskId[info.ariaDownloadId] = info
    }

    fun untrack(info: VideoDownloadInfo) {
        //迭代时通过迭代器移除
        val iterator = infoByTaskId.entries.iterator()
        while (iterator.hasNext()) {
            // Every entry whose info is sameTo the argument is removed, not only the one stored
            // under its ariaDownloadId.
            if (info.sameTo(iterator.next().value)) {
                iterator.remove()
            }
        }
    }
}
