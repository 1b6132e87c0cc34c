/*
 * Configures the base video installer for course lessons: it names the fragments, services and
 * float-window classes to use, and builds intents that hand playback to the course audio service
 * or the DLNA cast service. Both intent builders take the current position from the media
 * fragment's control, with 0 when the fragment or control is missing. The audio builder also takes
 * the playback speed from a render child fragment. resumeDlnaService and
 * createDlnaPlayerServiceIntent share the DlnaViewModel stored under "DlnaViewModel". The first
 * fills its serviceInfo asynchronously, and the second returns null until that value is set.
 */
package com.torleren.ui.course.video.installer

import android.content.Context
import android.content.Intent
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.result.VideoPlayInfoResult
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.MediaServiceManager
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.audio.AudioPlayerService3
import com.torleren.services.audio.CourseAudioPlayerService
import com.torleren.services.dlna.DlnaMediaService
import com.torleren.services.dlna.QueryRemoteDeviceBroadcast.Companion.getRemoteDeviceOrQuery
import com.torleren.services.video.BaseFloatVideoContentLayout
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.services.video.IjkCourseFloatVideoLayout
import com.torleren.ui.course.video.CourseVideoDetailActivity
import com.torleren.ui.course.video.installer.dlna.CourseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.course.video.livedata.CourseViewModel
import com.torleren.ui.course.video.player.CourseAudioPlayerAccessoryFragment
import com.torleren.ui.course.video.player.CourseDlnaAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.installer.BaseVideoInstaller
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider
import com.torleren.ui.videoPlayer.installer.lazyViewModel
import com.torleren.ui.videoPlayer.installer.viewModelByKey
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.render.PlayRender
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.coroutines.lifecycleCoroutineScope
import kotlinx.coroutines.launch

class CourseFloatVideoServicePlayModel : BaseVideoInstaller<CourseVideoDetailWrapper, VideoPlayInfoResult>() {
    override fun createAudioFragment(): AbsMediaViewFragment<CourseVideoDetailWrapper> = CourseAudioPlayerAccessoryFragment()

    override fun createDlnaFragment(): AbsMediaViewFragment<CourseVideoDetailWrapper> = CourseDlnaAccessoryMediaViewFragment()
    /**
     * Re-selects the lesson that is currently playing, then queries the remote cast device and
     * attaches the DLNA launcher fragment.
     */
    override fun resumeDlnaService(provider: VideoDetailViewModelProvider<CourseVideoDetailWrapper>) {
        val dlnaViewModel = lazyViewModel<DlnaViewModel>(provider, "DlnaViewModel") { DlnaViewModel() }.value

        // Fetches the CourseViewModel stored in the provider under this string key. Current media
        // that is not a CourseVideoDetailWrapper leaves the selection untouched.
        val courseViewModel = viewModelByKey(
            provider,
            "com.torleren.ui.videoPlayer.DetailViewModel",
            CourseViewModel::class.java
        ).value
        // 如果当前有播放的视频，则
        MediaServiceManager.currentInfo?.playableDetailInfo?.let {
            (it as? CourseVideoDetailWrapper)?.let { detailInfo ->
                // 当前正在播放的视频。
                courseViewModel.selectLesson(detailInfo.lessonPosition)
            }
        }

        // The device query suspends, so it runs in the provider's lifecycle scope. The launcher
        // fragment is added only after serviceInfo has been assigned, whether a device was found
        // or the value is null.
        provider.lifecycleCoroutineScope().launch {
            // 查询远程投屏设备
            dlnaViewModel.serviceInfo.value =
                provider.context.getRemoteDeviceOrQuery(provider.getIntent(), DlnaMediaService::class.java)
            with(CourseFloatWindowInterfaceDlnaLauncherFragment) { provider.supportFragmentManager.addFragment(true) }
        }
    }

    /**
     * Returning null means no audio presenter class is supplied for course videos.
     */
    override fun getAudioPresenterClass(videoInfo: CourseVideoDetailWrapper): Class<out AudioPlayerService.AudioPlayerPresenter<CourseVideoDetailWrapper>>? = null

    override fun getServiceClass(videoInfo: CourseVideoDetailWrapper): Class<out BaseMediaPlayerNotificationService> =
        CourseAudioPlayerService::class.java

    /**
     * The notification service is the DLNA service, while getServiceClass returns the course audio
     * service.
     */
    override fun getNotificationServiceClass(videoInfo: CourseVideoDetailWrapper): Class<out BaseMediaPlayerNotificationService> =
        DlnaMediaService::class.java

    override fun getFloatVideoModelClass(videoInfo: CourseVideoDetailWrapper): Class<out FloatVideoWindowService.AbstractFloatVideoModel<CourseVideoDetailWrapper, VideoPlayInfoResult>> =
        IjkCourseFloatVideoLayout.CourseModel::class.java

    override fun getFloatVideoLayoutClass(videoInfo: CourseVideoDetailWrapper): Class<out BaseFloatVideoContentLayout<CourseVideoDetailWrapper, VideoPlayInfoResult, *>> =
        IjkCourseFloatVideoLayout::class.java

    override fun createAudioIntent(
        context: Context,
        videoInfo: CourseVideoDetailWrapper,
        mediaViewFragment: AbsMediaViewFragment<CourseVideoDetailWrapper>?
    ): Intent? {
        // A null fragment or a null media control both give 0. Otherwise the position is narrowed
        // with toInt, so 65000L becomes 65000.
        val positionMs = mediaViewFragment?.let {
            it.getMediaControl()?.currentPosition?.toInt() ?: 0
        } ?: 0

        // 从渲染子 Fragment 读取可调的播放速度
        var speed = 1f
        // Every child fragment is scanned. If several PlayRenders allow speed changes, the last
        // one wins. A render whose speed is set to 1.5 but is not changeable leaves the speed at
        // 1f.
        if (mediaViewFragment is BaseAccessoryMediaViewFragment<*, *>) {
            mediaViewFragment.childFragmentManager.fragments.forEach {
                if (it is PlayRender<*>) {
                    val playbackSpeed = it.playbackSpeed
                    if (playbackSpeed.isSpeedChangeable) {
                        speed = playbackSpeed.speed
                    }
                }
            }
        }

        // This intent reopens the course detail screen at the same lesson, marked with
        // ENTER_TYPE_FLOAT_CHECK. It is passed as the last argument to the audio service.
        val detailIntent = CourseVideoDetailActivity.buildIntent(context, videoInfo.course, videoInfo.lessonPosition).apply {
            putExtra(EnterTypeListener.ENTER_TYPE_KEY, EnterTypeListener.ENTER_TYPE_FLOAT_CHECK)
        }

        // The intent carries the course, lesson, position and speed, and names AudioPlayerService3
        // as the service class.
        return CourseAudioPlayerService.createIntent(
            context,
            videoInfo.course,
            videoInfo.lessonPosition,
            positionMs,
            speed,
            AudioPlayerService3::class.java,
            detailIntent
        )
    }

    override fun createDlnaPlayerServiceIntent(
        host: VideoDetailViewModelProvider<CourseVideoDetailWrapper>,
        videoInfo: CourseVideoDetailWrapper,
        mediaViewFragment: AbsMediaViewFragment<CourseVideoDetailWrapper>?,
        isRefreshDlna: Boolean
    ): Intent? {
        val dlnaViewModel = lazyViewModel<DlnaViewModel>(host, "DlnaViewModel") { DlnaViewModel() }.value

        // There is no DLNA intent until resumeDlnaService has stored a remote device.
        val remoteDevice = dlnaViewModel.serviceInfo.value ?: return null

        // A refresh restarts the cast from 0. Otherwise it continues from the local player's
        // position.
        val positionMs = if (isRefreshDlna) 0 else (mediaViewFragment?.let {
            it.getMediaControl()?.currentPosition?.toInt() ?: 0
        } ?: 0)

        // Passing CourseDlnaPlayableResolver lets the service obtain the stream url from the
        // wrapper. The last argument is an intent built by createIntent with ENTER_TYPE_DLNA.
        return DlnaMediaService.createServiceIntent(
            host.context,
            CourseDlnaPlayableResolver::class.java,
            videoInfo,
            positionMs,
            remoteDevice,
            createIntent(host.context, videoInfo, EnterTypeListener.ENTER_TYPE_DLNA)
        )
    }
}
