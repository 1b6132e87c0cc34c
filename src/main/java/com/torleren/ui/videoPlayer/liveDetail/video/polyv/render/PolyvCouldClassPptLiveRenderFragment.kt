/*
 * Live render fragment that supplies a PolyvCloudClassPptFragment as its player; everything else
 * comes from BasePolyvCouldClassLiveRenderFragment.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv.render

import com.torleren.lib_polyvplayer.player2.player.BasePolyvVideoFragment
import com.torleren.lib_polyvplayer.player2.player.PolyvCloudClassPptFragment

/**
 * 保利威PPT直播渲染器实现
 */
open class PolyvCouldClassPptLiveRenderFragment : BasePolyvCouldClassLiveRenderFragment() {
    override fun createPlayerFragment(): BasePolyvVideoFragment<*> =
            PolyvCloudClassPptFragment()
}
