/*
 * Picks the resolution and address a video plays at. createPlayConfig pairs the video's video_url
 * with the match for the stored preference, and Factory turns that into a PlaySource.
 * getPlaySource runs this off the main thread and drops sources that have no address.
 */
package playsource

import android.content.Context
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.videoView.render.VideoResolutionPlayConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 视频播放源：按用户偏好的清晰度（视频没有该清晰度时取推荐或可用的清晰度）生成播放配置和播放地址。
 */
object PlaySourceFactory {

    /** 播放源：选中的清晰度及其地址 */
    data class PlaySource(val resolutionDefine: VideoResolutionDefine, val url: String?)

    class Factory {
        /** 视频没有任何地址时，清晰度为偏好值、地址为 null */
        fun create(context: Context, item: VideoAndDownloadInfo): PlaySource {
            val config = createPlayConfig(context, item)
            return if (config == null) {
                // With no video_url, the stored preference is still reported, with a null address,
                // and getPlaySource turns that into null.
                PlaySource(DefaultSharedPreferences(context).videoResolutionDefine, null)
            } else {
                PlaySource(config.resolutionDefine, config.playUrl)
            }
        }
    }

    @JvmField
    val factory = Factory()

    /**
     * 视频的清晰度播放配置；视频没有 video_url 时为 null。
     */
    @JvmStatic
    fun createPlayConfig(context: Context, detail: VideoAndDownloadInfo): VideoResolutionPlayConfig? {
        // video_url is the value each resolution definition reads its address from. A missing info
        // or video_url ends with null here.
        val resolution = detail.info?.video_url ?: return null
        val preferred = DefaultSharedPreferences(context).videoResolutionDefine
        return VideoResolutionPlayConfig(resolution, VideoResolutionDefine.findMatchResolutionDefine(resolution, preferred))
    }

    /** 同 [createPlayConfig] */
    @JvmStatic
    fun process(context: Context, detail: VideoAndDownloadInfo): VideoResolutionPlayConfig? =
        createPlayConfig(context, detail)

    /**
     * 解析播放源（读取偏好在 IO 线程）；没有可播放地址时为 null。
     */
    suspend fun getPlaySource(context: Context, detail: VideoAndDownloadInfo): PlaySource? =
        withContext(Dispatchers.IO) {
            // Any source with a null url becomes null here, whether the video had no video_url or
            // the chosen config gave no playUrl.
            factory.create(context, detail).takeIf { it.url != null }
        }
}
