package stream

import com.torleren.bean.VideoDownloadInfo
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
        return file.isFile && file.length() > 0
    }

    /** 下载地址在视频分辨率表中对应的分辨率定义；找不到时为 null */
    @JvmStatic
    fun findResolutionDefine(info: VideoDownloadInfo): VideoResolutionDefine? {
        val url = info.downloadUrl ?: return null
        val resolution = info.videoDetailInfo?.video_url ?: return null
        return VideoResolutionDefine.values().firstOrNull { it.invoke(resolution) == url }
    }
}
