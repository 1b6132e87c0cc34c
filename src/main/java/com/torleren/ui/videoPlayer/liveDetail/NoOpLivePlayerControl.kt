/*
 * Stands in as a LivePlayerControl when no real player is present. Getters return null or false,
 * and seekTo and the setters do nothing. The one exception is getChatManager, which returns the
 * shared PolyvChatManager instance.
 */
package com.torleren.ui.videoPlayer.liveDetail

import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import player.LivePlayerControl

object NoOpLivePlayerControl : LivePlayerControl {

    override fun getVideoView(): PolyvCommonVideoView<*, *>? = null

    /**
     * Unlike the other getters this is non-null, so callers can still reach the chat manager with
     * no player.
     */
    override fun getChatManager(): PolyvChatManager = PolyvChatManager.getInstance()

    override fun getContainerView(): ViewGroup? = null

    override fun isPlaying(): Boolean = false

    override fun seekTo(time: Int) {
    }

    override fun setLiveTitle(title: CharSequence?) {
    }

    override fun setFullScreen(fullScreen: Boolean) {
    }

    override fun setMuted(muted: Boolean) {
    }

    override fun getOverlayContainer(): ViewGroup? = null

    override fun getSessionId(): String? = null

    override fun setLayoutMode(layoutMode: Int) {
    }

    override fun isPlayerReady(): Boolean = false
}
