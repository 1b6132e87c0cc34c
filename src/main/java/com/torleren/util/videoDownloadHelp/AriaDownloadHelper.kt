/*
 * Wraps the Aria library for video downloads. The init block sets Aria to one download thread and
 * registers VideoDownloadTracker as its listener. createTask then builds one task per video and
 * describes it in a VideoDownloadInfo. Stop, resume and record removal later find the task again
 * through the stored ariaDownloadId. M3U8 tasks carry converters that turn relative segment and
 * variant URLs into absolute ones based on the playlist URL.
 */
package com.torleren.util.videoDownloadHelp

import android.webkit.URLUtil
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.download.DownloadReceiver
import com.arialyy.aria.core.download.m3u8.M3U8VodOption
import com.arialyy.aria.core.download.target.HttpBuilderTarget
import com.arialyy.aria.core.processor.IBandWidthUrlConverter
import com.arialyy.aria.core.processor.IKeyUrlConverter
import com.arialyy.aria.core.processor.IVodTsUrlConverter
import com.arialyy.aria.util.ALog
import com.torleren.base.app.EsApplication
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.video.ValsaRoDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import java.io.File

/**
 * Aria帮助类
 * */
object AriaDownloadHelper {
    const val TAG = "KW_AriaDownloader"

    internal val receiver: DownloadReceiver

    /**
     * This runs on the first access to the object, so configuration and listener registration
     * happen before any task is created or loaded here.
     */
    init {
        Aria.download(EsApplication.instance)
        Aria.get(EsApplication.instance).downloadConfig.setThreadNum(1)
        receiver = Aria.download(VideoDownloadTracker)
        receiver.register()
    }

    fun hasAriaTask(downloadInfo: VideoDownloadInfo): Boolean {
        // Aria's task ids are positive: 0 (an info's default) or -1 (a failed create) marks an info that has no Aria task.
        return downloadInfo.ariaDownloadId > 0L
    }

    fun createTask(
        videoDetailInfo: VideoDetailInfo,
        downloadInfo: ValsaRoDownloadInfo,
        isM3u8Task: Boolean
    ): VideoDownloadInfo {
        val fileSaveDirPath = VideoDownloadStorage.getDownloadPath(EsApplication.instance, videoDetailInfo)
        //文件夹是否存在，不存在则创建
        val fileSaveDir = File(fileSaveDirPath)
        fileSaveDir.mkdirs()
        // Every task writes 1.mp4 into its per-video directory. ignoreFilePathOccupy keeps Aria
        // from rejecting a path that is already in use.
        var target: HttpBuilderTarget = Aria.download(VideoDownloadTracker)
            .load(downloadInfo.m3u8PlayUrl)
            .setFilePath("$fileSaveDirPath${File.separatorChar}1.mp4")
            .ignoreFilePathOccupy()
        if (isM3u8Task) {
            target = target.m3u8VodOption(buildM3u8Option(downloadInfo))
        }
        // The returned id is the key that VideoDownloadTracker and the stop, resume and remove
        // calls use to find this task.
        val ariaTaskId = target.create()

        return VideoDownloadInfo().apply {
            this.videoDetailInfo = videoDetailInfo
            this.ariaDownloadId = ariaTaskId
            this.downloadUrl = downloadInfo.m3u8PlayUrl
            this.fileSaveDir = fileSaveDirPath
            this.mediaFile = "1.mp4"
            // The size is read from the entity right after creation, so it is whatever Aria knows
            // at that point.
            this.fileLength = target.entity.fileSize
            this.state = VideoDownloadState.WAITING
        }
    }

    /**
     * Turns off Aria's default conversion so the three converters below handle key, segment and
     * variant URLs. m3u8PlayUrl must be non-null or the !! throws.
     */
    private fun buildM3u8Option(downloadInfo: ValsaRoDownloadInfo): M3U8VodOption {
        return M3U8VodOption()
            .setBandWidth(200000)
            .setUseDefConvert(false)
            .setVodTsUrlConvert(VodTsUrlConverter())
            .setKeyUrlConverter(KeyUrlConverter())
            .setFileSize(downloadInfo.totalSize)
            .setBandWidthUrlConverter(BandWidthUrlConverter(downloadInfo.m3u8PlayUrl!!)) as M3U8VodOption
    }

    fun stopDownload(info: VideoDownloadInfo) {
        // Unlike resumeDownload, this does not check hasAriaTask before loading the id.
        receiver.load(info.ariaDownloadId).stop()
    }

    fun removeDownloadRecord(info: VideoDownloadInfo) {
        receiver.load(info.ariaDownloadId).removeRecord()
    }

    /**
     * 继续下载。
     *
     * @return true 下载已触发；false 没有Aria下载任务
     * */
    fun resumeDownload(downloadInfo: VideoDownloadInfo): Boolean {
        if (AriaDownloadHelper.hasAriaTask(downloadInfo)) {
            AriaDownloadHelper.receiver.load(downloadInfo.ariaDownloadId).resume()
            return true
        }
        return false
    }

    /**
     * Logs each call and returns null for every key URL.
     */
    private class KeyUrlConverter : IKeyUrlConverter {

        override fun convert(m3u8Url: String, tsListUrl: String?, keyUrl: String?): String? {
            ALog.d(TAG, "convertUrl....")
            return null
        }
    }

    private class VodTsUrlConverter : IVodTsUrlConverter {

        override fun convert(m3u8Url: String, tsUrls: List<String>): List<String> {
            // For example, m3u8Url x/y/index.m3u8 gives the prefix x/y/, so segment 0.ts becomes
            // x/y/0.ts, while http or https segment URLs stay unchanged. A URL without a slash
            // gives an empty prefix.
            val urlPrefix = m3u8Url.substring(0, m3u8Url.lastIndexOf("/") + 1)
            return ArrayList<String>(tsUrls.size)
                .apply {
                    tsUrls.forEach {
                        add(
                            if (URLUtil.isHttpUrl(it) || URLUtil.isHttpsUrl(it)) {
                                it
                            } else {
                                "$urlPrefix$it"
                            }
                        )
                    }
                }
        }
    }

    /**
     * 在基础地址的目录后拼接码率地址，码率地址为空时只返回目录
     */
    private class BandWidthUrlConverter(private val baseUrl: String) : IBandWidthUrlConverter {
        /**
         * Uses the constructor's baseUrl, not the m3u8Url argument. For example, baseUrl
         * x/y/master.m3u8 with bandWidthUrl hi/a.m3u8 yields x/y/hi/a.m3u8.
         */
        override fun convert(m3u8Url: String, bandWidthUrl: String?): String {
            val endIndex: Int = baseUrl.lastIndexOf("/")
            return if (bandWidthUrl.isNullOrBlank()) {
                baseUrl.substring(0, endIndex + 1)
            } else {
                "${baseUrl.substring(0, endIndex + 1)}$bandWidthUrl"
            }
        }

    }
}
