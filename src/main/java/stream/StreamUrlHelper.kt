/*
 * Looks up what a download or live item plays from: whether an offline file exists, which
 * resolution a download URL belongs to, and which address a live state uses.
 */
package stream

import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoResolutionDefine
import java.io.File

/**
 * 离线视频文件与播放地址的查找
 */
object StreamUrlHelper {

    /** 下载信息的视频文件（保存目录下的 mediaFile）存在且非空 */
    @JvmStatic
    fun hasVideoFile(info: VideoDownloadInfo): Boolean {
        val name = info.mediaFile ?: return false
        val dir = info.fileSaveDir ?: return false
        val file = File(dir, name)
        // A zero-length file counts as missing, for example one that was created but never
        // written.
        return file.isFile && file.length() > 0
    }

    /** 下载地址在视频分辨率表中对应的分辨率定义；找不到时为 null */
    @JvmStatic
    fun findResolutionDefine(info: VideoDownloadInfo): VideoResolutionDefine? {
        val url = info.downloadUrl ?: return null
        val resolution = info.videoDetailInfo?.video_url ?: return null
        // Compares each definition's address with downloadUrl by exact string equality. The first
        // match in enum order wins.
        return VideoResolutionDefine.values().firstOrNull { it.invoke(resolution) == url }
    }

    /**
     * 直播的播放地址：直播中为直播流 (rtmp)，录播为录像文件 (oss_url)，其余 (预约/前言) 为前言视频 (url)。
     * 空白地址为 null。
     */
    @JvmStatic
    fun getPlayUrl(info: LiveDetailInfo): String? {
        val url = when (info.action) {
            LiveDetailInfo.LIVING -> info.rtmp
            LiveDetailInfo.RECORD -> info.oss_url
            else -> info.url
        }
        return url?.takeIf { it.isNotBlank() }
    }
}
