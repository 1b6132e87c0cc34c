/*
 * Live render fragment that supplies a PolyvCouldClassRtcFragment as its player and is open so
 * subclasses can replace playerControl.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import com.torleren.lib_polyvplayer.player2.player.BasePolyvVideoFragment
import com.torleren.lib_polyvplayer.player2.player.PolyvCouldClassRtcFragment

/**
 * 保利威直播渲染器实现
 */
open class PolyvCouldClassLiveRenderFragment : BasePolyvCouldClassLiveRenderFragment() {
    override fun createPlayerFragment(): BasePolyvVideoFragment<*> =
        PolyvCouldClassRtcFragment()
}
