/*
 * Holds one video download's ids, file, progress, resolution, url and state, plus speed, timing,
 * save-dir and delete-flag fields marked transient. Progress is private and changes only through
 * setProgress, which also derives downloadSpeed, while sameTo compares downloads by their
 * videoDetailInfo.
 */
package com.torleren.bean

import androidx.databinding.ObservableBoolean
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.util.ObjectCopier

data class VideoDownloadInfo(
        var downloadId: Int = 0,
        var ariaDownloadId: Long = 0,
        var mediaFile: String? = null,
        private var progress: Long = 0,
        var fileLength: Long = 0,
        var videoDetailInfo: VideoDetailInfo? = null,
        var valsaRoResolution: Int = 0, //清晰度id
        var videoResolutionDefine: VideoResolutionDefine? = null, //清晰度定义
        var downloadUrl: String? = null,  //下载视频地址
        var finishTime: Long = 0,

        @Transient
        var downloadSpeed: Int = 0,

        @Transient
        var preSpeedTime: Long = System.currentTimeMillis(),

        var state: VideoDownloadState? = null,

        @Transient
        var fileSaveDir: String? = null,

        @Transient
        override val delete: ObservableBoolean = ObservableBoolean(false),
): DeleteMode {

    fun getProgress(): Long = progress

    /**
     * 更新进度，并根据距上次更新的时间计算下载速度
     */
    fun setProgress(progress: Long) {
        val currentTimeMillis = System.currentTimeMillis()
        val preSpeedTime = this.preSpeedTime
        // Equal timestamps count as one second, which avoids dividing by zero; e.g. progress going
        // from 1000 to 3000 after 500 ms gives 2000 / 0.5 = 4000 per second.
        val seconds = if (currentTimeMillis == preSpeedTime) 1.0f else (currentTimeMillis - preSpeedTime) / 1000.0f
        downloadSpeed = ((progress - this.progress) / seconds).toInt()
        // Speed uses the previous progress and time, so both are overwritten only after it is
        // computed.
        this.preSpeedTime = currentTimeMillis
        this.progress = progress
    }

    /**
     * 这个视频是否和另一个是一样的实体
     */
    fun sameTo(other: VideoDownloadInfo?): Boolean {
        if (this === other)
            return true
        if (other == null)
            return false
        return ObjectCopier.isSameEntity(videoDetailInfo, other.videoDetailInfo)
    }

}
