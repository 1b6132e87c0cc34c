/*
 * Answers the LivePlayerControl protocol from the Polyv video view held by the render fragment,
 * while most display setters are left as no-ops. The video view is looked up on every call through
 * requireRenderFragment, so answers follow whichever player the render fragment holds at that
 * time. They turn false or null when the render fragment is not a BasePolyvRenderFragment or has
 * no video view yet.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment
import player.LivePlayerControl

abstract class BasePolyvCouldClassProtocolMediaViewFragment : BasePolyvCouldClassMediaViewFragment(), LivePlayerControl {

    /**
     * 协议聊天管理器
     */
    val protocolChatManager: PolyvChatManager = PolyvChatManager.getInstance()

    override fun getChatManager(): PolyvChatManager? = protocolChatManager

    fun setChatVisible(visible: Boolean) {
        // do nothing
    }

    override fun getContainerView(): ViewGroup? = null

    override fun getOverlayContainer(): ViewGroup? = null

    override fun setLiveTitle(title: CharSequence?) {
        // do nothing
    }

    override fun setFullScreen(fullScreen: Boolean) {
        // do nothing
    }

    override fun setLayoutMode(layoutMode: Int) {
        // do nothing
    }

    override fun setMuted(muted: Boolean) {
        // do nothing
    }

    override fun isPlaying(): Boolean = getVideoView()?.isPlaying == true

    override fun isPlayerReady(): Boolean = getVideoView() != null

    override fun seekTo(time: Int) {
        getVideoView()?.seekTo(time)
    }

    fun isPlaybackSupported(): Boolean = false

    fun onPlaybackStateChanged(state: Boolean) {
        // do nothing
    }

    fun onPptPageChanged(pptId: Int) {
        // do nothing
    }

    fun onPageChanged(pageNum: Int) {
        // do nothing
    }

    fun isLandscapeLocked(): Boolean = false

    fun showHint(sequence: CharSequence?) {
        // do nothing
    }


    /**
     * Tries the live video view's model first, then the playback view's; null when the view is
     * neither type or its model is not yet set.
     */
    override fun getSessionId(): String? =
        (getVideoView() as? PolyvCloudClassVideoView?)?.modleVO?.channelSessionId
                ?: (getVideoView() as? PolyvPlaybackVideoView?)?.modleVO?.channelSessionId

    override fun getVideoView(): PolyvCommonVideoView<*, *>? =
        (super.requireRenderFragment() as? BasePolyvRenderFragment)?.playerFragment?.videoView
}
