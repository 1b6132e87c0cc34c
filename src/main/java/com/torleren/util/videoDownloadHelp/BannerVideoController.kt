/*
 * Plays banner videos from an on-disk cache filled through FileDownloader, or streams m3u8
 * playlists directly. The companion builds one cache path per item from the transform's
 * subdirectory and the item id, and checks download status against that url and path, so preload,
 * downloadAll and playback all meet at the same file. tryPlay chooses between the local file, a
 * stream, or waiting for a running download. playWithFallback wraps it and streams the network url
 * when tryPlay declines. A pending play is tracked as a view tag holding the awaited url, which
 * download callbacks compare before playing.
 */
package com.torleren.util.videoDownloadHelp

import android.animation.ObjectAnimator
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.component_base.R
import com.torleren.retrofitUtil.ApiUrlConfig
import com.torleren.util.FileUtils
import com.torleren.util.LogDispatcher
import com.torleren.util.PowerSaveModeUtil
import com.torleren.util.kotlin.ViewTag
import com.torleren.widget.video.BannerVideoView
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

/**
 * 由bean提取playUrl和视频id，控制Banner视频的播放与预缓存
 */
class BannerVideoController<T : IdGetter>(
    private val context: Context,
    private val playUrlTransform: PlayUrlTransform<T>,
) {

    companion object {
        private const val TAG = "KW_BannerVideoContr"
        private val WAITING_VIDEO_URL_RES = R.id.waitingVideoUrl
        /**
         * Stored as a view tag, so each BannerVideoView carries its own awaited url. A download
         * callback plays only while this still equals its task url, and setting it to null cancels
         * any pending play for that view.
         */
        private var BannerVideoView.waitingVideoUrl: String? by ViewTag(WAITING_VIDEO_URL_RES)

        /**
         * Example: BANNER with id 42 gives <externalCacheDir>/banner/42.mp4, or the same path
         * under cacheDir when external storage is unavailable. TIKTOK and TALKER_DETAIL both use
         * the tiktok directory, so equal ids from the two share one file.
         */
        private fun <T : IdGetter> buildCachePath(
            context: Context,
            transform: PlayUrlTransform<T>,
            video: T
        ) = FileUtils.joinPath(
            (context.externalCacheDir ?: context.cacheDir).path,
            if (transform is PlayUrlTransform.TypedTransform) transform.type else transform.getCacheSubDir(
                video
            ),
            "${video.id}.mp4"
        )

        /**
         * Queries status by the transform's url plus the path, so a file only counts as done when
         * it was downloaded from that same url into that same path.
         */
        private fun <T : IdGetter> isTaskComplete(
            fileDownloader: FileDownloader,
            transform: PlayUrlTransform<T>,
            video: T,
            filePath: String
        ): Boolean {
            // -3：下载已完成
            return fileDownloader.getStatus(
                transform.getPlayUrl(video),
                filePath
            ).toInt() == -3
        }

        /**
         * 判断是否为m3u8地址，m3u8地址不做本地缓存，直接播放
         */
        private fun String.isM3u8Url(): Boolean = FileUtils.extractFileExtension(this).let {
            // Only the extension is compared, so a playlist url whose path does not end in m3u8 or
            // m3u is treated as a plain file and cached.
            it == "m3u8" || it == "m3u"
        }

        /**
         * 预缓存
         *
         * @param context Context
         * @param transform PlayUrlTransform<T> 转换器
         * @param collection Collection<T>? 预缓存集合，如果集合中有m3u8来源，会跳过
         * @param callback 缓存结果回调
         */
        @JvmStatic
        @JvmOverloads
        fun <T : IdGetter> preload(
            context: Context?,
            transform: PlayUrlTransform<T>,
            collection: Collection<T>?,
            callback: ((video: T, success: Boolean) -> Unit)? = null
        ) {
            // A null or empty collection, or a missing context, does nothing and never invokes the
            // callback.
            if (collection.isNullOrEmpty() || context == null) {
                return
            }
            val fileDownloader = FileDownloader.getImpl()

            for (video in collection) {
                val videoUrl = transform.getPlayUrl(video)
                // Items with no url or with a playlist url are skipped without a callback, so
                // callers cannot rely on one call per item.
                if (videoUrl.isNullOrEmpty() || videoUrl.isM3u8Url()) {
                    continue
                }
                val cachePath = buildCachePath(context = context, transform = transform, video = video)
                // Items that are already cached report success at once, without starting a task.
                if (isTaskComplete(fileDownloader, transform, video, cachePath)) {
                    callback?.invoke(video, true)
                    continue
                }
                // Without a callback the task runs with no listener and only fills the cache.
                fileDownloader
                    .create(videoUrl)
                    .setPath(cachePath)
                    .setListener(if (callback == null) null else object : FileDownloadSampleListener() {
                        // warn fires when a task for this url and path is already running. Moving
                        // this listener onto that task keeps the callback firing when the existing
                        // download ends, replacing whatever listener the task had, such as one set
                        // by tryPlay.
                        override fun warn(task: BaseDownloadTask?) {
                            LogDispatcher.info(TAG, "warn: ${video.id}")
                            fileDownloader.replaceListener(videoUrl, cachePath, this)
                        }

                        override fun error(task: BaseDownloadTask?, e: Throwable?) {
                            LogDispatcher.error(TAG, "error: ${video.id}", e)
                            // A failure reports false, and no retry is made.
                            callback(video, false)
                        }


                        override fun completed(task: BaseDownloadTask?) {
                            LogDispatcher.info(TAG, "completed: ${video.id}")
                            callback(video, true)
                        }

                        override fun pending(task: BaseDownloadTask?, current: Int, total: Int) {
                            super.pending(task, current, total)
                            LogDispatcher.info(
                                TAG,
                                "pending: ${video.id} $current of $total"
                            )
                        }

                        override fun started(task: BaseDownloadTask?) {
                            super.started(task)
                            LogDispatcher.info(TAG, "started: ${video.id}")
                        }
                    })
                    .start()
            }
        }
    }

    /**
     * Created lazily on first use; this is the same singleton FileDownloader instance the
     * companion uses.
     */
    private val downloader by lazy { FileDownloader.getImpl() }
    /**
     * A single animator is reused for every cover. Each fade retargets it and runs for 500 ms,
     * taking alpha from 1 to 0.
     */
    private val coverFadeAnimator =
        ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0f).setDuration(500)

    private fun getPlayUrl(video: T): String? {
        return playUrlTransform.getPlayUrl(video)
    }
    /**
     * Consulted in tryPlay only when the file is neither a playlist nor cached. When false,
     * tryPlay returns without waiting for a download.
     */
    var enabled: Boolean = true

    /**
     * Cleared at the start of tryPlay and playWithFallback. shouldSwitchTo compares its id to
     * refuse replaying the same item.
     */
    var currentVideo: T? = null

    /**
     * True when the gateway API is in use, or the transform is not focus-power-save, or the device
     * is not in power save mode. It is false only when none of these hold, for example BANNER on a
     * device in power save without the gateway, and then tryPlay declines.
     */
    val isCacheDisabled: Boolean
        get() = ApiUrlConfig.useGatewayApi || !playUrlTransform.isFocusPowerSaveMode || !PowerSaveModeUtil.isPowerSaveMode(
            context
        )

    fun tryPlay(
        videoView: BannerVideoView,
        cover: ImageView,
        video: T,
        onPlayerRenderStart: () -> Unit,
        onPlayComplete: () -> Unit
    ): Boolean {
        // Both conditions must hold; if either fails, the view is released below.
        val isValidVideo: Boolean = shouldSwitchTo(video) && isCacheDisabled
        // The cover is shown first so it hides the view until playback fades it out.
        cover.visibility = View.VISIBLE
        val playUrl = getPlayUrl(video)
        if (playUrl.isNullOrBlank() || !isValidVideo) {
            // 无可播放地址或无需播放，直接退出即可
            videoView.release(false)
            // Clearing the awaited url stops any earlier download listener from starting playback
            // on this view.
            videoView.waitingVideoUrl = null
            return false
        }

        // 清空当前视频引用
        currentVideo = null
        // 拿到真正要播放的url
        val isM3u8 = playUrl.isM3u8Url()
        // Playlists stream straight from the network. Other urls play from the cache file or wait
        // for it to finish downloading.
        val playUri = if (isM3u8) {
            playUrl
        } else {
            val cachePath = buildCachePath(context, playUrlTransform, video)
            val isDownloadComplete = isDownloadComplete(video, cachePath)
            if (isDownloadComplete) {
                // play local file
                videoView.waitingVideoUrl = null
                Uri.fromFile(File(cachePath)).toString()
            } else if (!enabled) {
                // When disabled, an uncached video is neither played nor awaited.
                return false
            } else {
                // Recording the url before attaching the listener lets the completion check below
                // tell whether this view still wants this download.
                videoView.waitingVideoUrl = playUrl
                // replaceListener only reaches a download task already running for this url and
                // path, such as one from preload or downloadAll. It replaces that task's listener,
                // including a preload callback.
                downloader.replaceListener(playUrl, cachePath, object : FileDownloadSampleListener() {
                    override fun completed(task: BaseDownloadTask) {
                        super.completed(task)
                        // Example: a view waits for A, then tryPlay for B finds B cached and
                        // clears the tag, so A's later completion is ignored.
                        if (task.url == videoView.waitingVideoUrl) {
                            videoView.waitingVideoUrl = null
                            playVideo(
                                videoView = videoView,
                                onPlayerRenderStart = onPlayerRenderStart,
                                onPlayComplete = onPlayComplete,
                                playUrl = Uri.fromFile(File(task.targetFilePath)).toString(),
                                cover = cover,
                                requestAudioFocus = false
                            )
                        }
                    }
                })
                // Returns false while waiting, even though playback may start later from the
                // listener.
                return false
            }
        }
        // Audio focus is requested only for playlist streams. Cached files, and files played later
        // through the download listener, pass false.
        playVideo(
            videoView = videoView,
            onPlayerRenderStart = onPlayerRenderStart,
            onPlayComplete = onPlayComplete,
            playUrl = playUri,
            cover = cover,
            requestAudioFocus = isM3u8
        )
        return true
    }

    private fun playVideo(
        videoView: BannerVideoView,
        onPlayerRenderStart: () -> Unit,
        onPlayComplete: () -> Unit,
        playUrl: String,
        cover: ImageView,
        requestAudioFocus: Boolean
    ) {
        // 开始播放
        startPlayback(
            videoView,
            playUrl,
            requestAudioFocus,
            cover,
            onPlayerRenderStart,
            onPlayComplete
        )
    }

    /**
     * 尝试播放视频，播不了则直接播放本地缓存文件或网络地址
     */
    fun playWithFallback(
        videoView: BannerVideoView,
        cover: ImageView,
        video: T,
        onPlayerRenderStart: () -> Unit,
        onPlayComplete: () -> Unit,
    ): Boolean {
        // 清空当前视频引用
        currentVideo = null
        // tryPlay may register a download listener and return false. The fallback below clears the
        // awaited url, so that listener no longer plays.
        val isPlaying = tryPlay(
            videoView = videoView,
            cover = cover,
            video = video,
            onPlayerRenderStart = onPlayerRenderStart,
            onPlayComplete = onPlayComplete
        )
        val playUrl = getPlayUrl(video)
        val cachePath = buildCachePath(context, playUrlTransform, video)
        // The fallback does not check enabled or the power-save condition, so a video that tryPlay
        // refused still plays here whenever it has a url.
        return isPlaying || run {
            when {
                // 无播放地址，无法兜底播放
                playUrl.isNullOrBlank() -> return false
                // Example: a cached banner that the power-save check blocked plays its local file
                // here, without audio focus.
                isDownloadComplete(video, cachePath) -> {
                    videoView.waitingVideoUrl = null
                    startPlayback(
                        videoView,
                        Uri.fromFile(File(cachePath)).toString(),
                        false,
                        cover,
                        onPlayerRenderStart,
                        onPlayComplete
                    )
                }
                else -> {
                    videoView.waitingVideoUrl = null
                    // Streams the remote url directly, without audio focus and without going
                    // through the downloader's cache.
                    startPlayback(
                        videoView,
                        playUrl,
                        false,
                        cover,
                        onPlayerRenderStart,
                        onPlayComplete
                    )
                }
            }
            // Both fallback branches report that playback started.
            true
        }
    }


    fun clearWaitingVideo(videoView: BannerVideoView?) {
        videoView?.waitingVideoUrl = null
    }

    fun startPlayback(
        videoView: BannerVideoView,
        url: String,
        requestAudioFocus: Boolean,
        cover: ImageView,
        onPlayerRenderStart: () -> Unit,
        onPlayComplete: () -> Unit
    ) {
        // The four lambdas fade the cover, forward render start and completion, and restore the
        // cover's alpha, each invoked at the point playWithOptions defines.
        videoView.playWithOptions(
            url,
            requestAudioFocus,
            { fadeOutCover(cover, it) },
            { onPlayerRenderStart() },
            { onPlayComplete() },
            { resetCoverAlpha(cover) }
        )
    }

    fun shouldSwitchTo(video: T): Boolean {
        // True only for an item whose id differs from currentVideo's and whose url is non-blank.
        // With currentVideo null, the id test passes for any non-null id.
        return currentVideo?.id != video.id && getPlayUrl(video)?.isNotBlank() == true
    }

    fun isDownloadComplete(video: T, filePath: String): Boolean {
        // Uses the controller's downloader and transform, so the result matches what preload wrote
        // to the same path.
        return isTaskComplete(downloader, playUrlTransform, video, filePath)
    }

    private fun fadeOutCover(cover: ImageView, isReady: Boolean) {
        // Fades only when playWithOptions passes false; otherwise the cover keeps its alpha.
        if (!isReady) {
            coverFadeAnimator.apply {
                setTarget(cover)
                start()
            }
        }
    }

    private fun resetCoverAlpha(cover: ImageView) {
        // Restores full opacity so a cover faded by an earlier play is visible again.
        cover.alpha = 1f
    }

    /**
     * 下载全部
     */
    fun downloadAll(collection: List<T>?) {
        // A null list does nothing. Unlike preload, playlist urls are not skipped, and no callback
        // or listener is attached.
        collection?.forEach { video ->
            val videoUrl = getPlayUrl(video)
            if (videoUrl.isNullOrEmpty()) {
                return@forEach
            }
            val cachePath = buildCachePath(context, playUrlTransform, video)
            // 本地已存在则不请求。
            if (downloader.getStatus(
                    videoUrl,
                    cachePath
                ).toInt() == -3
            ) {
                // Skips items whose status is the same completed code that isTaskComplete checks
                // for.
                return@forEach
            }
            downloader.create(videoUrl).setPath(cachePath).start()
        }

    }
}
