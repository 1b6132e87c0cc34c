/*
 * Live media fragment that only chooses PolyvCouldClassLiveRenderFragment as its renderer.
 * Everything else comes from BasePolyvCouldClassLiveMediaViewFragment, and the class is open for
 * subclasses.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassLiveRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 保利威 前端代码 直播 配置。
 * */
open class PolyvCouldClassLiveMediaViewFragment : BasePolyvCouldClassLiveMediaViewFragment() {
    override fun createRenderFragment(): BaseRenderFragment<PolyvPlayerInfo> {
        return PolyvCouldClassLiveRenderFragment()
    }
}
