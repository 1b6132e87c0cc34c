/*
 * Subclasses implement the abstract factory methods, while callers go through the public wrappers.
 * Each wrapper forwards to exactly one abstract method, and there are as many wrappers as abstract
 * methods. A nullable result marks a mode that is not supported or not ready, such as having no
 * Dlna device chosen yet. Among the intent factories, only the float one can never return null.
 * The current VideoInfo and the optional media fragment are passed alike to the audio, float and
 * Dlna intent builders.
 */
package com.torleren.ui.videoPlayer.installer

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment

/**
 * 浮窗视频安装器的播放模型：为音频、浮窗、Dlna投屏三种播放方式提供界面、服务类型与启动服务的intent
 *
 * @see FloatVideoInstaller
 */
abstract class AccountBindContract<VideoInfo> where VideoInfo : BaseVideoDetailInfo, VideoInfo : Parcelable {

    /**
     * Dlna投屏时显示的界面，不支持时为null
     */
    abstract fun createDlnaFragment(): AbsMediaViewFragment<VideoInfo>?

    /**
     * 音频播放时显示的界面，不支持时为null
     */
    abstract fun createAudioFragment(): AbsMediaViewFragment<VideoInfo>?

    /**
     * 音频播放使用的服务类型
     */
    abstract fun getServiceClass(videoInfo: VideoInfo): Class<out BaseMediaPlayerNotificationService>?

    /**
     * Dlna播放使用的通知服务类型
     */
    abstract fun getNotificationServiceClass(videoInfo: VideoInfo): Class<out BaseMediaPlayerNotificationService>?

    /**
     * 启动音频服务的intent，不支持时为null
     */
    abstract fun createAudioIntent(context: Context, videoInfo: VideoInfo, mediaViewFragment: AbsMediaViewFragment<VideoInfo>?): Intent?

    /**
     * 启动浮窗服务的intent
     */
    abstract fun createFloatIntent(context: Context, videoInfo: VideoInfo, mediaViewFragment: AbsMediaViewFragment<VideoInfo>?): Intent

    /**
     * 启动Dlna播放服务的intent，尚未选择设备时为null
     */
    abstract fun createDlnaPlayerServiceIntent(
        host: VideoDetailViewModelProvider<VideoInfo>,
        videoInfo: VideoInfo,
        mediaViewFragment: AbsMediaViewFragment<VideoInfo>?,
        isRefreshDlna: Boolean
    ): Intent?

    /**
     * 恢复正在进行的Dlna播放
     */
    abstract fun resumeDlnaService(provider: VideoDetailViewModelProvider<VideoInfo>)

    /**
     * Each wrapper below forwards its arguments unchanged, so overriding the abstract method alone
     * changes what callers get.
     */
    fun createDlnaPlayFragment(): AbsMediaViewFragment<VideoInfo>? = createDlnaFragment()

    fun createDlnaPlayIntent(
        provider: VideoDetailViewModelProvider<VideoInfo>,
        videoInfo: VideoInfo,
        mediaViewFragment: AbsMediaViewFragment<VideoInfo>?,
        isRefreshDlna: Boolean
    ): Intent? = createDlnaPlayerServiceIntent(provider, videoInfo, mediaViewFragment, isRefreshDlna)

    /**
     * The names cross over here: the Dlna service class comes from getNotificationServiceClass,
     * not from getServiceClass.
     */
    fun getDlnaServiceClass(videoInfo: VideoInfo): Class<out BaseMediaPlayerNotificationService>? = getNotificationServiceClass(videoInfo)

    fun createAudioPlayFragment(): AbsMediaViewFragment<VideoInfo>? = createAudioFragment()

    fun createAudioPlayIntent(context: Context, videoInfo: VideoInfo, mediaViewFragment: AbsMediaViewFragment<VideoInfo>?): Intent? =
        createAudioIntent(context, videoInfo, mediaViewFragment)

    /**
     * The audio service class comes from getServiceClass.
     */
    fun getAudioServiceClass(videoInfo: VideoInfo): Class<out BaseMediaPlayerNotificationService>? = getServiceClass(videoInfo)

    /**
     * Unlike the audio and Dlna intents this one has no null case, so every model must support the
     * float mode.
     */
    fun createFloatPlayIntent(context: Context, videoInfo: VideoInfo, mediaViewFragment: AbsMediaViewFragment<VideoInfo>?): Intent =
        createFloatIntent(context, videoInfo, mediaViewFragment)

    fun onResumeDlnaPlay(provider: VideoDetailViewModelProvider<VideoInfo>) = resumeDlnaService(provider)
}
