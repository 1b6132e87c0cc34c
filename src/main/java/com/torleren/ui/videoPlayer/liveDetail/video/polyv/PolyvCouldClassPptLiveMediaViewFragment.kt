/*
 * Live media fragment that differs from PolyvCouldClassLiveMediaViewFragment only in using
 * PolyvCouldClassPptLiveRenderFragment, the same renderer as the limited variant.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassPptLiveRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 保利威 前端代码 直播 配置。
 * */
class PolyvCouldClassPptLiveMediaViewFragment : BasePolyvCouldClassLiveMediaViewFragment() {
    override fun createRenderFragment(): BaseRenderFragment<PolyvPlayerInfo> {
        return PolyvCouldClassPptLiveRenderFragment()
    }
}
