/*
 * Supplies the concrete fragment, presenter, service, model and layout classes that
 * BaseVideoInstaller uses for DLNA, audio and floating-window playback of VideoAndDownloadInfo.
 * The two DLNA methods share a DlnaViewModel that is stored under the key "DlnaViewModel" in the
 * host's viewModelStore. resumeDlnaService fills that ViewModel's serviceInfo with a remote device
 * inside a lifecycle coroutine and then shows the DLNA launcher fragment.
 * createDlnaPlayerServiceIntent reads serviceInfo to build the player service intent. It returns
 * null until serviceInfo holds a value.
 */
package com.torleren.ui.videoPlayer.videoDetail.installer

import android.content.Intent
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.audio.VideoAudioUrlResolver
import com.torleren.services.dlna.DlnaMediaService
import com.torleren.services.dlna.QueryRemoteDeviceBroadcast.Companion.getRemoteDeviceOrQuery
import com.torleren.services.video.BaseFloatVideoContentLayout
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.services.video.IjkVideoFloatVideoLayout
import com.torleren.services.video.VideoUrlFloatModel
import com.torleren.ui.videoPlayer.installer.BaseVideoInstaller
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider
import com.torleren.ui.videoPlayer.videoDetail.installer.dlna.DlnaPlayerService
import com.torleren.ui.videoPlayer.videoDetail.installer.dlna.SohuFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.AudioPlayerAccessoryFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.VideoDlnaAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.coroutines.lifecycleCoroutineScope
import com.torleren.util.kotlin.getDefaultFactoryProducer
import kotlinx.coroutines.launch

/**
 * 为[VideoAndDownloadInfo]选择Dlna、音频及浮窗播放所用的类型。
 */
class VideoFloatVideoServicePlayModel : BaseVideoInstaller<VideoAndDownloadInfo, String>() {

    /**
     * 选择Dlna Fragment
     */
    override fun createDlnaFragment(): AbsMediaViewFragment<VideoAndDownloadInfo> {
        return VideoDlnaAccessoryMediaViewFragment()
    }

    /**
     * 选择音频Fragment
     */
    override fun createAudioFragment(): AbsMediaViewFragment<VideoAndDownloadInfo> {
        return AudioPlayerAccessoryFragment()
    }

    /**
     * 获取音频对应的[AudioPlayerService.AudioPlayerPresenter]。
     */
    override fun getAudioPresenterClass(videoInfo: VideoAndDownloadInfo): Class<out AudioPlayerService.AudioPlayerPresenter<VideoAndDownloadInfo>> {
        return VideoAudioUrlResolver::class.java
    }

    /**
     * 获取Dlna播放使用的通知服务类型
     */
    override fun getNotificationServiceClass(videoInfo: VideoAndDownloadInfo): Class<out BaseMediaPlayerNotificationService> {
        return DlnaMediaService::class.java
    }

    /**
     * 获取浮窗播放使用的Model类型
     */
    override fun getFloatVideoModelClass(videoInfo: VideoAndDownloadInfo): Class<out FloatVideoWindowService.AbstractFloatVideoModel<VideoAndDownloadInfo, String>> {
        return VideoUrlFloatModel::class.java
    }

    /**
     * 获取浮窗播放使用的布局类型
     */
    override fun getFloatVideoLayoutClass(videoInfo: VideoAndDownloadInfo): Class<out BaseFloatVideoContentLayout<VideoAndDownloadInfo, String, *>> {
        return IjkVideoFloatVideoLayout::class.java
    }

    /**
     * Fetches or creates the shared DlnaViewModel. It then resolves the remote device from the
     * host intent asynchronously and shows the launcher fragment afterwards. The method returns
     * before that work finishes.
     */
    override fun resumeDlnaService(provider: VideoDetailViewModelProvider<VideoAndDownloadInfo>) {

        val viewModelCreator: (() -> DlnaViewModel)? = ResumeDlnaViewModelCreator
        // Wraps the creator in a Factory whose create ignores modelClass and returns the creator's
        // result cast to T. The cast holds because only DlnaViewModel is requested below.
        val viewModelCreatorFactory: () -> ViewModelProvider.Factory =
            if (viewModelCreator != null) {
                {
                    object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            viewModelCreator() as T
                    }
                }
            } else {
                getDefaultFactoryProducer()
            }

        // 以key区分ViewModel，key为空时不带key
        val viewModelKey = "DlnaViewModel"
        // Because the key "DlnaViewModel" is non-blank, KeyedViewModelLazy is used. This method
        // and createDlnaPlayerServiceIntent therefore get the same instance from the store. The
        // factory runs only when the store has no ViewModel under that key.
        val viewModelLazy: Lazy<DlnaViewModel> = if (viewModelKey.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { provider.viewModelStore }, viewModelCreatorFactory)
        } else {
            KeyedViewModelLazy(viewModelKey, DlnaViewModel::class, { provider.viewModelStore }, viewModelCreatorFactory)
        }
        val viewModel = viewModelLazy.value

        // The work is bound to the provider's lifecycle scope. The device lookup takes the host's
        // current intent and DlnaMediaService as the service class, and its result replaces
        // serviceInfo's value.
        provider.lifecycleCoroutineScope().launch {
            // 选择服务
            viewModel.serviceInfo.value = provider.context.getRemoteDeviceOrQuery(
                provider.getIntent(),
                DlnaMediaService::class.java)
            // 协程操作完毕再显示fragment
            SohuFloatWindowInterfaceDlnaLauncherFragment.show(
                provider.supportFragmentManager,
                true)
        }
    }

    /**
     * Returns null when serviceInfo has no value. Otherwise it builds an intent for
     * DlnaPlayerService that carries the video, the current playback position and the stored
     * device.
     */
    override fun createDlnaPlayerServiceIntent(
        host: VideoDetailViewModelProvider<VideoAndDownloadInfo>,
        videoInfo: VideoAndDownloadInfo,
        mediaViewFragment: AbsMediaViewFragment<VideoAndDownloadInfo>?,
        isRefreshDlna: Boolean
    ): Intent? {

        // Uses the same factory construction as resumeDlnaService, with IntentDlnaViewModelCreator
        // as the creator. Both creators return a plain new DlnaViewModel, so it makes no
        // difference which method creates the shared instance first.
        val viewModelCreator: (() -> DlnaViewModel)? = IntentDlnaViewModelCreator
        val viewModelCreatorFactory: () -> ViewModelProvider.Factory =
            if (viewModelCreator != null) {
                {
                    object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            viewModelCreator() as T
                    }
                }
            } else {
                getDefaultFactoryProducer()
            }

        // 以key区分ViewModel，key为空时不带key
        val viewModelKey = "DlnaViewModel"
        val viewModelLazy: Lazy<DlnaViewModel> = if (viewModelKey.isBlank()) {
            ViewModelLazy(DlnaViewModel::class, { host.viewModelStore }, viewModelCreatorFactory)
        } else {
            KeyedViewModelLazy(viewModelKey, DlnaViewModel::class, { host.viewModelStore }, viewModelCreatorFactory)
        }
        val viewModel = viewModelLazy.value

        // run executes only for a non-null serviceInfo value and binds it to this, which is then
        // passed to createServiceIntent. A null value, for example before resumeDlnaService's
        // coroutine has stored a device, makes the method return null.
        return viewModel.serviceInfo.value?.run {

            // Falls back to 0 when there is no fragment or it has no media control. For example,
            // with a null mediaViewFragment the position passed on is 0.
            val currentPosition = mediaViewFragment?.getMediaControl()?.currentPosition ?: 0

            // The last argument is an intent from createIntent tagged ENTER_TYPE_DLNA. It is
            // passed along with the host context, service class, video, position and device.
            DlnaMediaService.createServiceIntent(
                host.context,
                DlnaPlayerService::class.java,
                videoInfo,
                currentPosition,
                this,
                createIntent(host.context,
                    videoInfo,
                    EnterTypeListener.ENTER_TYPE_DLNA
                )
            )
        }

    }

}
