/*
 * Plays one resolution of a video in an IjkVideoWrapperView, with the URL derived from
 * VideoResolutionPlayConfig. A reload becomes pending when the resolution or its define changes.
 * The accessory then reports a pending start, and its deferred start loads playUrl, starts
 * playback and seeks if a position is set. Offline playback is judged by isLocalOffline; any other
 * playback needs network or user confirmation.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.widget.MediaController
import androidx.appcompat.app.AlertDialog
import com.torleren.component_media.R
import com.torleren.ui.videoPlayer.videoView.accessory.DelegatingMediaPlayerControl
import com.torleren.util.LogDispatcher
import com.torleren.widget.video2.IjkVideoWrapperView
import network.NetworkChecker

open class IjkResolutionSwitchRenderFragment : BaseIjkRenderFragment<VideoResolutionPlayConfig>() {

    companion object {
        private const val TAG = "KW_IjkResSwitchRenderF"
    }

    override var playConfig: VideoResolutionPlayConfig?
        get() = super.playConfig
        set(value) {
            val old = super.playConfig
            // This overwrites the flag instead of ORing it in: if resolution and define are
            // unchanged and only the position differs, a reload that has not yet started is
            // cleared.
            pendingReload = old?.videoResolution != value?.videoResolution || old?.resolutionDefine != value?.resolutionDefine
            super.playConfig = value
        }

    /**
     * The accessory is built on first access with the playerView of that moment and is kept even
     * if the view is later re-created.
     */
    private val playerControlLazy = lazy { IjkResolutionPlayAccessory(this, playerView) }

    private var pendingReload: Boolean = false

    override val playerControl: MediaController.MediaPlayerControl
        get() = playerControlLazy.value

    private class IjkResolutionPlayAccessory(private val fragment: IjkResolutionSwitchRenderFragment, view: IjkVideoWrapperView) : DelegatingMediaPlayerControl(view) {

        override fun runWhenReady(action: () -> Unit) {
            val context = fragment.context ?: return
            val playConfig = fragment.playConfig
            // Offline here means the chosen define is the video's local offline one.
            if (playConfig?.isLocalOffline == true) {//离线视频不受移动网络播放限制
                action()
            } else {
                if (NetworkChecker(context).isNetworkAvailable ||
                        NetworkChecker.isNetworkAvailable(context)) action()
                else
                    AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.videoDetail_mobileNetworkDisable_title)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(R.string.videoDetail_mobileNetworkDisable_play) { _, _ -> action() }
                            .show()
            }
        }

        override var isStartPending: Boolean
            get() = super.isStartPending || this.fragment.pendingReload
            set(value) {
                super.isStartPending = value
            }

        override fun onDeferredStart() {
            val playConfig = fragment.playConfig ?: return
            LogDispatcher.debug(TAG, "launchFirstPlay: ${playConfig.playUrl}")
            fragment.pendingReload = false
            // playUrl is derived from the config and may be null; it is passed on unchanged.
            fragment.playerView.setVideoPath(playConfig.playUrl)
            fragment.playerView.start()
            if (playConfig.position >= 0) fragment.playerView.seekTo(playConfig.position)
        }

        override fun seekTo(position: Int) {
            // Status 4 is set before the seek is delegated, as in IjkRenderFragment.
            fragment.mutableStatus.value = 4
            super.seekTo(position)
        }
    }

}
