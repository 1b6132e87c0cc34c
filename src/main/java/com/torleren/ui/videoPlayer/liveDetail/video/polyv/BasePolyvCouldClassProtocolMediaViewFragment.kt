package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import android.view.ViewGroup
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.easefun.polyv.cloudclass.chat.PolyvChatManager
import com.easefun.polyv.cloudclass.playback.video.PolyvPlaybackVideoView
import com.easefun.polyv.cloudclass.video.PolyvCloudClassVideoView
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.BasePolyvRenderFragment
import liveplayer.LivePlayerControl

/**
 * Gives fixed answers for the LivePlayerControl members this player does not use: no containers,
 * no playback support, no landscape lock. Chat visibility, PPT paging and hints are ignored.
 */
abstract class BasePolyvCouldClassProtocolMediaViewFragment : BasePolyvCouldClassMediaViewFragment(), LivePlayerControl {

    /**
     * 协议聊天管理器
     */
    val protocolChatManager: PolyvChatManager = PolyvChatManager.getInstance()

    override val chatManager: PolyvChatManager?
        get() = protocolChatManager

    override fun setChatVisible(visible: Boolean) {
        // do nothing
    }

    override val landscapeContainer: ViewGroup?
        get() = null

    override val portraitContainer: ViewGroup?
        get() = null

    override fun isPlaybackSupported(): Boolean = false

    override fun onPlaybackStateChanged(state: Boolean) {
        // do nothing
    }

    override fun onPptPageChanged(pptId: Int) {
        // do nothing
    }

    override fun onPageChanged(pageNum: Int) {
        // do nothing
    }

    override fun isLandscapeLocked(): Boolean = false

    override fun showHint(sequence: CharSequence?) {
        // do nothing
    }


    /**
     * Tries the live video view first and falls back to the playback view. Null when neither is
     * present.
     */
    override val sessionId: String?
        get() = (videoView as? PolyvCloudClassVideoView?)?.modleVO?.channelSessionId
                ?: (videoView as? PolyvPlaybackVideoView?)?.modleVO?.channelSessionId

    /**
     * Null when the render fragment is not a BasePolyvRenderFragment or has no player fragment
     * yet.
     */
    override val videoView: PolyvCommonVideoView<*, *>?
        get() = (super.requireRenderFragment() as? BasePolyvRenderFragment)?.playerFragment?.videoView
}
