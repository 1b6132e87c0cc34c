/*
 * Builds a live media fragment that renders with PolyvCouldClassPptLiveRenderFragment. It keeps
 * every accessory the base class supplies and adds a LimitHintAccessoryFragment after them.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import androidx.fragment.app.Fragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LimitHintAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassPptLiveRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 与 [PolyvCouldClassPptLiveMediaViewFragment] 使用相同的渲染，额外附加 [LimitHintAccessoryFragment]。
 * */
class LimitedPolyvCouldClassPptLiveMediaViewFragment : BasePolyvCouldClassLiveMediaViewFragment() {
    /**
     * The plus operator returns a new array with the parent's accessories first, in their original
     * order, and the limit hint last.
     */
    override fun getAccessoryFragments(): Array<Fragment> {
        return super.getAccessoryFragments() + LimitHintAccessoryFragment()
    }

    override fun createRenderFragment(): BaseRenderFragment<PolyvPlayerInfo> {
        return PolyvCouldClassPptLiveRenderFragment()
    }
}
