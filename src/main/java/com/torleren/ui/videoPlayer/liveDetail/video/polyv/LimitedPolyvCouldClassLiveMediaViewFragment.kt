/*
 * Restricted-live variant: appends LimitHintAccessoryFragment after the parent's accessories and
 * renders through LimitedPolyvCouldClassLiveRenderFragment, while everything else comes from
 * PolyvCouldClassLiveMediaViewFragment.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import androidx.fragment.app.Fragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LimitHintAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.LimitedPolyvCouldClassLiveRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 受限直播的直播Fragment.
 */
class LimitedPolyvCouldClassLiveMediaViewFragment : PolyvCouldClassLiveMediaViewFragment() {

    override fun getAccessoryFragments(): Array<Fragment> =
        super.getAccessoryFragments() + LimitHintAccessoryFragment()

    override fun createRenderFragment(): BaseRenderFragment<PolyvPlayerInfo> = LimitedPolyvCouldClassLiveRenderFragment()

}
