/*
 * Turns the video shown in a host into Intents that move playback to the audio notification
 * service or the floating window service. Both paths read the position from the media fragment's
 * control and the speed from its child renderers. They then attach a return Intent from
 * createIntent so the service can reopen the host. Subclasses choose the presenter, layout and
 * model classes for each video.
 */
package com.torleren.ui.videoPlayer.installer

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.video.BaseFloatVideoContentLayout
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.render.PlayRender

/**
 * VideoInfo must be both a BaseVideoDetailInfo and Parcelable, since createIntent stores it as an
 * Intent extra.
 */
abstract class BaseVideoInstaller<VideoInfo, VideoPlayInfo> :
    AccountBindContract<VideoInfo>()
        where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * 获取当前视频宿主对应的悬浮视频的Model类
     */
    abstract fun getFloatVideoModelClass(videoInfo: VideoInfo): Class<out FloatVideoWindowService.AbstractFloatVideoModel<VideoInfo, VideoPlayInfo>>

    /**
     * 获取当前视频宿主对应的悬浮视频的内容布局类
     */
    abstract fun getFloatVideoLayoutClass(videoInfo: VideoInfo): Class<out BaseFloatVideoContentLayout<VideoInfo, VideoPlayInfo, *>>

    /**
     * 获取当前视频宿主对应的音频服务ComponentClass
     * 如果不需要返回null
     */
    abstract fun getAudioPresenterClass(videoInfo: VideoInfo): Class<out AudioPlayerService.AudioPlayerPresenter<VideoInfo>>?

    override fun getServiceClass(videoInfo: VideoInfo): Class<out BaseMediaPlayerNotificationService>? {
        return AudioPlayerService::class.java
    }

    override fun createAudioIntent(
        context: Context,
        videoInfo: VideoInfo,
        mediaViewFragment: AbsMediaViewFragment<VideoInfo>?
    ): Intent? {
        // A null presenter class means this video has no audio mode, so no Intent is built and
        // null is returned.
        val audioPresenterClass = getAudioPresenterClass(videoInfo)
            ?: return null

        // Falls back to 0 when there is no fragment or its media control is null.
        val position = mediaViewFragment?.getMediaControl()?.currentPosition?.toInt() ?: 0

        val speed = if (mediaViewFragment is BaseAccessoryMediaViewFragment<*, *>) {
            // 取子Fragment中最后一个可变速渲染器的播放速度
            var renderSpeed = 1.0f
            // Later renderers overwrite earlier ones. A changeable renderer at 1.5 followed by a
            // fixed one gives 1.5, and with no changeable renderer the speed stays 1.0.
            for (render in mediaViewFragment.childFragmentManager.fragments) {
                if (render is PlayRender<*>) {
                    val playbackSpeedHolder = render.playbackSpeed
                    if (playbackSpeedHolder.isSpeedChangeable) renderSpeed = playbackSpeedHolder.speed
                }
            }
            renderSpeed
        } else 1.0f

        // The return Intent uses ENTER_TYPE_FLOAT_CHECK here, while the floating window path uses
        // ENTER_TYPE_NONE.
        return AudioPlayerService.createIntent(
            context, videoInfo, position, speed, audioPresenterClass, createIntent(context, videoInfo, EnterTypeListener.ENTER_TYPE_FLOAT_CHECK)
        )
    }

    /**
     * 创建回到当前页面的Intent，[enterType]为进入方式
     */
    fun createIntent(context: Context, videoInfo: VideoInfo, enterType: Int): Intent {
        // Targets the runtime class of context, so it reopens the host only when context is the
        // host activity itself.
        return Intent(context, context.javaClass).apply {
            putExtra("detail", videoInfo)
            putExtra("enterWithType", enterType)
        }
    }

    override fun createFloatIntent(
        context: Context,
        videoInfo: VideoInfo,
        mediaViewFragment: AbsMediaViewFragment<VideoInfo>?
    ): Intent {
        val position = mediaViewFragment?.getMediaControl()?.currentPosition?.toInt() ?: 0

        // Same rule as the audio path: the last speed-changeable renderer wins, otherwise 1.0.
        val speed = if (mediaViewFragment is BaseAccessoryMediaViewFragment<*, *>) {
            // 取子Fragment中最后一个可变速渲染器的播放速度
            var renderSpeed = 1.0f
            for (render in mediaViewFragment.childFragmentManager.fragments) {
                if (render is PlayRender<*>) {
                    val playbackSpeedHolder = render.playbackSpeed
                    if (playbackSpeedHolder.isSpeedChangeable) renderSpeed = playbackSpeedHolder.speed
                }
            }
            renderSpeed
        } else 1.0f

        // Unlike the audio path this never returns null, and it always takes the layout and model
        // classes from the subclass.
        return FloatVideoWindowService.createStartIntent(
            context,
            videoInfo, position, speed,
            getFloatVideoLayoutClass(videoInfo),
            getFloatVideoModelClass(videoInfo),
            createIntent(context, videoInfo, EnterTypeListener.ENTER_TYPE_NONE)
        )
    }
}
