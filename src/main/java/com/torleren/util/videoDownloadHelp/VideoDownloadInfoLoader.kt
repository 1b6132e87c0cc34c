/*
 * Builds a `VideoDownloadInfo` for a video along one of two paths. For `source_id` 3 it asks the
 * play-URL API, keeps the entry with the highest `versionCode`, and hands it to
 * `AriaDownloadHelper.createTask`. For every other source it fetches the download detail, rejects
 * blank or m3u8/m3u URLs, and requests the URL once to unwrap a text reply holding
 * `{"data":{"l":...}}`. It then checks the unwrapped URL again and fills in the save directory,
 * URL and media file name. JSON failures surface as `JsonWrapperException`, and bad URLs throw
 * `IllegalStateException` or `IllegalArgumentException`.
 */
package com.torleren.util.videoDownloadHelp

import android.content.Context
import android.os.Build
import adapter.JsonWrapperException
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.video.ValsaRoDownloadInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.retrofitUtil.awaitContent
import com.torleren.util.FileUtils
import org.json.JSONException
import org.json.JSONObject
import ru.gildor.coroutines.okhttp.await
import java.util.UUID
import okhttp3.Request

object VideoDownloadInfoLoader {
    /**
     * Extensions from `FileUtils.extractFileExtension` are compared with this list. On the
     * `source_id` 3 path a match selects the M3U8 task mode; on the other path a match makes the
     * URL rejected.
     */
    private val SUPPORTED_TYPES = arrayOf("m3u8", "m3u")

    /** 解析有些m3u8不返回真正地址的情况 {"data": {"l": "..."}} */
    @Suppress("BlockingMethodInNonBlockingContext")
    private suspend fun resolveM3u8Url(downloadUrl: String): String {
        // Requests the URL with the shared client and returns it unchanged unless the Content-Type
        // starts with "text/", in which case the whole body is read as a string.
        return try {
            AppServiceLocator.httpClient.newCall(Request.Builder().url(downloadUrl).build()).await().use {
                var resolvedUrl = downloadUrl
                if (it.header("Content-Type")?.startsWith("text/") == true) {
                    val text = it.body?.string()
                    if (text != null) {
                        // Parses the text from the first '{' to the last '}' inclusive, so
                        // `cb({"data":{"l":"x.mp4"}})` yields x.mp4. If either brace is missing,
                        // the original URL is kept; a missing "data" or "l" key throws
                        // `JSONException`.
                        text.indexOf('{')
                            .takeIf { i -> i >= 0 }
                            ?.let { indexOfStart ->
                                text.lastIndexOf('}')
                                    .takeIf { e -> e >= 0 }
                                    ?.let { indexOfEnd ->
                                        JSONObject(text.substring(indexOfStart, indexOfEnd + 1)).getJSONObject("data")
                                            .getString("l").let { realUrl ->
                                                resolvedUrl = realUrl
                                            }
                                    }
                            }
                    }
                }
                // `use` closes the response whether or not its body was read.
                resolvedUrl
            }
        } catch (e: JSONException) {
            throw JsonWrapperException(e)
        }
    }


    /**
     * 处理搜狐视频下载
     * */
    private suspend fun fetchSohuDownloadInfo(detailInfo: VideoDetailInfo): VideoDownloadInfo {
        // The request carries the device's Android release and a fresh random UUID on every call.
        val sohuPlayUrl = AppServiceLocator.videoApi.getPlayUrl(
            detailInfo.id,
            detailInfo.url.toString(),
            "Android${Build.VERSION.RELEASE}",
            UUID.randomUUID().toString()
        ).awaitContent()
        // 取版本号最高的下载信息
        val newSohuDownloadInfo = sohuPlayUrl.maxByOrNull { it.versionCode }
            ?: throw NullPointerException("服务器未返回该视频下载信息")
        // An empty `downloadUrl` rejects the entry using the server's message, yet the task itself
        // is built from `m3u8PlayUrl`.
        return if (newSohuDownloadInfo.downloadUrl.isNullOrEmpty()) {
            throw IllegalArgumentException(newSohuDownloadInfo.message)
        } else {
            newSohuDownloadInfo
        }.m3u8PlayUrl?.let {
            // For example, ".../a.m3u8" passes true and ".../a.mp4" passes false; a null
            // `m3u8PlayUrl` throws `NullPointerException` instead.
            if (FileUtils.extractFileExtension(it) in SUPPORTED_TYPES) {
                AriaDownloadHelper.createTask(detailInfo, newSohuDownloadInfo, true)
            } else {
                AriaDownloadHelper.createTask(detailInfo, newSohuDownloadInfo, false)
            }
        } ?: throw NullPointerException("服务器未返回该视频下载信息")
    }

    /** 从服务器加载下载信息 */
    suspend fun loadDownloadInfo(context: Context, videoDetailInfo: VideoDetailInfo): VideoDownloadInfo {
        // `source_id` 3 skips URL checking and unwrapping, returning whatever `createTask` builds.
        if (videoDetailInfo.source_id == 3) {
            return fetchSohuDownloadInfo(videoDetailInfo)
        }
        return resolveDownloadInfo(context, VideoDownloadInfo().apply { this.videoDetailInfo = videoDetailInfo })
    }

    private suspend fun resolveDownloadInfo(context: Context, downloadInfo: VideoDownloadInfo): VideoDownloadInfo {
        // The `!!` is safe only because `loadDownloadInfo` always sets `videoDetailInfo` before
        // calling this.
        return AppServiceLocator.videoApi.getVideoDownloadDetail(downloadInfo.videoDetailInfo!!.id)
            .awaitContent().run {
                // The URL is checked twice: first the raw play URL, then the unwrapped one, since
                // the unwrapped address may itself be m3u8. A non-null `info` from the server
                // replaces the stored detail.
                checkDownloadUrl(this.play).let { resolveM3u8Url(it) }.let { resolvedDownloadUrl ->
                    fillDownloadInfo(context, downloadInfo, this.info, checkDownloadUrl(resolvedDownloadUrl))
                }
            }
    }

    /** 检查视频的下载地址 */
    private fun checkDownloadUrl(downloadUrl: String?) = if (downloadUrl.isNullOrBlank())
        /**
         * `error` throws `IllegalStateException` for a null or blank URL.
         */
        error("视频下载地址不可用")
    else
        downloadUrl.also {
            // 如属于可以直接解析的类型 认为是不能下载的？
            FileUtils.extractFileExtension(downloadUrl).also { ext ->
                SUPPORTED_TYPES.any { ext == it }.let {
                    if (it) throw IllegalArgumentException("要下载的视频类型不支持：$ext")
                }
            }
        }

    /** 填充下载信息 [downloadInfo] 的 [videoDetailInfo]、[fileSaveDir]、[downloadUrl]、[mediaFile] */
    private fun fillDownloadInfo(
        context: Context, downloadInfo: VideoDownloadInfo, detailInfo: VideoDetailInfo?, url: String
    ) = downloadInfo.apply {
        // The server's detail wins when present; otherwise the detail already on `downloadInfo` is
        // used, and it must not be null.
        val detail = detailInfo?.also { this.videoDetailInfo = it } ?: this.videoDetailInfo
        requireNotNull(detail) { "下载信息中无法找到视频详情信息" }
        // 设置目录
        this.fileSaveDir = VideoDownloadStorage.getDownloadPath(context, detail)

        this.downloadUrl = url
        // 保存文件名固定为 "1" 加原扩展名
        this.mediaFile = "1" + FileUtils.extractFileExtension(this.downloadUrl!!).run {
            // For example, "v.mp4" gives "1.mp4", while a URL with no extension gives plain "1"
            // with no dot.
            if (this.isEmpty()) "" else ".$this"
        }
    }
}
