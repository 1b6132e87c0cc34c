/*
 * Sets up live-stream playback for the video installer: no audio mode, a DLNA accessory fragment,
 * and the IJK live float-window model and layout. DLNA casting goes through a DlnaViewModel kept
 * under the key "DlnaViewModel" in the host's ViewModelStore. resumeDlnaService fills its
 * serviceInfo with the remote device, and createDlnaPlayerServiceIntent later reads that value to
 * build the DlnaMediaService intent. If serviceInfo has not been set first, no intent is produced.
 */
package com.torleren.ui.videoPlayer.liveDetail.installer

import android.content.Intent
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.result.VideoPlayInfoResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.services.BaseMediaPlayerNotificationService
import com.torleren.services.audio.AudioPlayerService
import com.torleren.services.dlna.DlnaMediaService
import com.torleren.services.dlna.QueryRemoteDeviceBroadcast.Companion.getRemoteDeviceOrQuery
import com.torleren.services.video.BaseFloatVideoContentLayout
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.services.video.IjkLiveFloatVideoLayout
import com.torleren.ui.videoPlayer.installer.BaseVideoInstaller
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.installer.VideoDetailViewModelProvider
import com.torleren.ui.videoPlayer.liveDetail.installer.dlna.LiveFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.liveDetail.video.LiveDlnaAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.AbsMediaViewFragment
import com.torleren.ui.videoPlayer.viewModel.DlnaViewModel
import com.torleren.util.kotlin.coroutines.lifecycleCoroutineScope
import kotlinx.coroutines.launch

class LiveFloatVideoServicePlayModel : BaseVideoInstaller<LiveDetailInfo, VideoPlayInfoResult>() {


    /**
     * Null means live content has no audio-only fragment, and getAudioPresenterClass matches this
     * by also returning null.
     */
    override fun createAudioFragment(): AbsMediaViewFragment<LiveDetailInfo>? = null

    override fun createDlnaFragment(): AbsMediaViewFragment<LiveDetailInfo> {
        return LiveDlnaAccessoryMediaViewFragment()
    }


    override fun resumeDlnaService(provider: VideoDetailViewModelProvider<LiveDetailInfo>) {
        // Shared DlnaViewModel, stored under the key "DlnaViewModel" in the provider's store
        val dlnaViewModel = KeyedViewModelLazy(
            "DlnaViewModel",
            DlnaViewModel::class,
            { provider.viewModelStore },
            {
                // The factory runs only when the store has no DlnaViewModel under that key yet;
                // later calls reuse the stored instance.
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
                }
            }
        ).value
        // Query the remote device again, then show the DLNA launcher
        provider.lifecycleCoroutineScope().launch {
            // The assignment happens inside the coroutine, so the launcher fragment is added only
            // after the device lookup returns.
            dlnaViewModel.serviceInfo.value =
                provider.context.getRemoteDeviceOrQuery(provider.getIntent(), DlnaMediaService::class.java)
            LiveFloatWindowInterfaceDlnaLauncherFragment.addFragment<LiveDetailInfo>(provider.supportFragmentManager, true)
        }
    }

    override fun createDlnaPlayerServiceIntent(
        host: VideoDetailViewModelProvider<LiveDetailInfo>,
        videoInfo: LiveDetailInfo,
        mediaViewFragment: AbsMediaViewFragment<LiveDetailInfo>?,
        isRefreshDlna: Boolean
    ): Intent? {
        // Uses the same key, class and store as resumeDlnaService, so it reaches the instance
        // whose serviceInfo was filled there.
        val dlnaViewModel = KeyedViewModelLazy(
            "DlnaViewModel",
            DlnaViewModel::class,
            { host.viewModelStore },
            {
                object : ViewModelProvider.Factory {
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T = DlnaViewModel() as T
                }
            }
        ).value
        // When no device has been set yet, null is returned and no service intent is built.
        val value = dlnaViewModel.serviceInfo.value ?: return null
        // AccountBindContract is passed as the presenter class that resolves the stream URL. The
        // start position comes from the fragment's media control, or is 0 when there is no
        // fragment, and the last argument is an intent that reopens this content with the DLNA
        // enter type.
        return DlnaMediaService.createServiceIntent(
            host.context,
            AccountBindContract::class.java,
            videoInfo,
            mediaViewFragment?.getMediaControl()?.currentPosition ?: 0,
            value,
            createIntent(
                host.context,
                videoInfo,
                EnterTypeListener.ENTER_TYPE_DLNA
            )
        )
    }

    override fun getAudioPresenterClass(videoInfo: LiveDetailInfo): Class<out AudioPlayerService.AudioPlayerPresenter<LiveDetailInfo>>? {
        return null
    }

    override fun getNotificationServiceClass(videoInfo: LiveDetailInfo): Class<out BaseMediaPlayerNotificationService> {
        // For live content, the notification service is the DLNA service itself.
        return DlnaMediaService::class.java
    }

    /**
     * The model and the layout are the IJK live pair for every videoInfo.
     */
    override fun getFloatVideoModelClass(videoInfo: LiveDetailInfo): Class<out FloatVideoWindowService.AbstractFloatVideoModel<LiveDetailInfo, VideoPlayInfoResult>> =
        IjkLiveFloatVideoLayout.LiveModel::class.java

    override fun getFloatVideoLayoutClass(videoInfo: LiveDetailInfo): Class<out BaseFloatVideoContentLayout<LiveDetailInfo, VideoPlayInfoResult, *>> =
        IjkLiveFloatVideoLayout::class.java
}
