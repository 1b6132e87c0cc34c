/*
 * Plays a single URL in the fragment's IjkVideoWrapperView and decides when the stream must be
 * reopened rather than resumed. A URL change in playConfig, a play state of -1 or a call to
 * reloadPlayback sets pendingReload. The accessory reports that flag as isStartPending, so its
 * next deferred start calls setVideoPath, start and an optional seek, and then clears the flag.
 * Before an action runs, runWhenReady lets offline configs through and otherwise checks the
 * network, asking the user to confirm when it is unavailable.
 */
package com.torleren.ui.videoPlayer.videoView.render

import android.os.Bundle
import android.view.View
import android.widget.MediaController
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.torleren.component_media.R
import com.torleren.ui.videoPlayer.videoView.accessory.DelegatingMediaPlayerControl
import com.torleren.util.LogDispatcher
import com.torleren.widget.video2.IjkVideoWrapperView
import network.NetworkChecker

open class IjkRenderFragment : BaseIjkRenderFragment<StringPlayConfig>() {

    companion object {
        private const val TAG = "KW_IjkRenderFragment"
    }

    override var playConfig: StringPlayConfig?
        get() = super.playConfig
        set(value) {
            val old = super.playConfig
            // Only a URL change forces a reload; a new position or offline flag alone keeps the
            // current stream. An earlier pending flag is kept, so the same URL does not clear
            // it.
            pendingReload = pendingReload || old?.url != value?.url
            super.playConfig = value
        }

    /**
     * Shared with the accessory and cleared only in onDeferredStart.
     */
    private var pendingReload: Boolean = false

    /**
     * Built when playerControl is first used, not while the fragment is being built, and again
     * when the player view has been re-created.
     */
    private var playerControlCurrent: IjkPlayAccessory? = null

    override val playerControl: MediaController.MediaPlayerControl
        get() {
            val view = playerView
            // The identity check means that once the view is re-created, a new accessory is built
            // for it, so no control keeps driving the old view.
            playerControlCurrent?.takeIf { it.view === view }?.let { return it }
            return IjkPlayAccessory(this, view).also { playerControlCurrent = it }
        }

    private class IjkPlayAccessory(private val fragment: IjkRenderFragment, val view: IjkVideoWrapperView) : DelegatingMediaPlayerControl(view) {

        override fun runWhenReady(action: () -> Unit) {
            // With no context the action is dropped without a dialog.
            val context = fragment.context ?: return
            val playConfig = fragment.playConfig
            if (playConfig?.isOffline == true) {//离线视频不受移动网络播放限制
                action()
            } else {
                // Either check passing counts as available; only when both fail is the user asked.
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

        /**
         * The getter ORs in the fragment flag, but the setter writes only the base flag, so
         * setting false does not cancel a pending reload.
         */
        override var isStartPending: Boolean
            get() = super.isStartPending || fragment.pendingReload
            set(value) {
                super.isStartPending = value
            }

        override fun onDeferredStart() {
            val playConfig = fragment.playConfig ?: return
            LogDispatcher.debug(TAG, "launchFirstPlay: ${playConfig.url}")
            // The flag is cleared before the path is set, so a reload requested while this start
            // runs is not lost.
            fragment.pendingReload = false
            fragment.playerView.setVideoPath(playConfig.url)
            fragment.playerView.start()
            // The default -1 skips the seek; 0 seeks explicitly to the start.
            if (playConfig.position >= 0) fragment.playerView.seekTo(playConfig.position)
        }

        override fun seekTo(position: Int) {
            // Status 4 is published before the seek is handed to the view.
            fragment.mutableStatus.value = 4
            super.seekTo(position)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the observer is dropped with the view and added again
        // when the view is re-created.
        playStateLiveData.observe(viewLifecycleOwner, Observer { status ->
            when (status) {
                -1 -> {
                    // After state -1, the next start reopens the URL instead of resuming the
                    // current stream.
                    pendingReload = true
                }
            }
        })
    }

    fun reloadPlayback() {
        // The flag is set before reset, so the next start through playerControl loads the URL
        // again.
        pendingReload = true
        playerView.reset()
    }
}
