/*
 * Variant of IjkLivingAccessoryMediaViewFragment that keeps every inherited accessory layer and
 * observer, adds a limit hint layer, and swaps in IjkLimitCheckerRenderFragment as the renderer.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import androidx.fragment.app.Fragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LimitHintAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.render.IjkLimitCheckerRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.StringPlayConfig

/**
 * Ijk[视频渲染Fragment][com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment]作用的附件式视图层Fragment。
 * @see IjkLivingAccessoryMediaViewFragment
 */
open class UnpaidIjkLivingAccessoryMediaViewFragment : IjkLivingAccessoryMediaViewFragment() {

    /**
     * 附件式视图层Fragment。
     */
    override fun getAccessoryFragments(): Array<Fragment> {
        // The hint layer is appended after the seven inherited layers, so it comes last in the
        // array.
        return super.getAccessoryFragments() + LimitHintAccessoryFragment()
    }

    /**
     * 创建渲染层Fragment。
     */
    override fun createRenderFragment(): BaseRenderFragment<StringPlayConfig> {
        // The return type is still BaseRenderFragment<StringPlayConfig>, so the parent's
        // onViewCreated still sets the play config and observes play state on this renderer.
        return IjkLimitCheckerRenderFragment()
    }
}
