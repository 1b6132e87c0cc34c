/*
 * Playback control that gates the start of playback on network state and defers the actual start
 * until a play config exists. runWhenReady asks for confirmation before calling onReady when
 * mobile-network playback is disabled in settings and Wi-Fi is not connected. isStartPending also
 * turns true once the fragment has a config set, and onDeferredStart then asks the player fragment
 * to play the configured video.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import androidx.appcompat.app.AlertDialog
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.torleren.component_live.R
import com.torleren.lib_polyvplayer.player2.player.PolyvVideoVideoFragment
import com.torleren.ui.videoPlayer.videoView.accessory.DelegatingMediaPlayerControl
import network.NetworkUtil
import settings.PlaybackSettings

/**
 * 回放播放控制，移动网络下播放前先弹窗确认
 */
internal class PlaybackAccessory(
    private val fragment: PolyvCouldClassPlaybackRenderFragment,
    view: PolyvCommonVideoView<*, *>
) : DelegatingMediaPlayerControl(view) {
    override fun runWhenReady(onReady: () -> Unit) {
        // The dialog appears only when both checks fail; Cancel has no listener, so onReady does
        // not run in that case.
        if (!PlaybackSettings(fragment.requireContext()).isMobileNetworkPlayEnabled() && !NetworkUtil.isWifiConnected(fragment.requireContext())) {
            AlertDialog.Builder(fragment.requireContext())
                .setTitle(R.string.videoDetail_mobileNetworkDisable_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.videoDetail_mobileNetworkDisable_play) { di, i ->
                    onReady()
                }
                .show()
        } else {
            onReady()
        }
    }

    /**
     * This reports pending once playConfig was ever assigned, even while the base flag is false.
     */
    override var isStartPending: Boolean
        get() = super.isStartPending || fragment.valueSet
        set(value) {
            // Writing false here does not clear fragment.valueSet, so the getter can still return
            // true.
            super.isStartPending = value
        }

    override fun onDeferredStart() {
        // Without a config there is nothing to play, so the method returns without doing anything;
        // videoId must be non-null, because !! throws otherwise.
        val config = fragment.playConfig ?: return
        val playerFragment = fragment.playerFragment
        // Only a PolyvVideoVideoFragment gets the playback call; other player types are left
        // untouched.
        if (playerFragment is PolyvVideoVideoFragment) {
            playerFragment.playPlayback(
                config.videoId!!,
                config.channelId
            )
        }

    }

}
