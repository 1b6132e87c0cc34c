/*
 * Playback counterpart: appends LimitHintAccessoryFragment to the parent's accessory array and
 * renders through LimitedPolyvCouldClassPlaybackRenderFragment, with all other behaviour inherited
 * from PolyvCouldClassPlaybackMediaViewFragment.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.polyv

import androidx.fragment.app.Fragment
import com.torleren.ui.videoPlayer.liveDetail.video.accessory.LimitHintAccessoryFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.LimitedPolyvCouldClassPlaybackRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 受限直播的回放Fragment.
 */
class LimitedPolyvCouldClassPlaybackMediaViewFragment : PolyvCouldClassPlaybackMediaViewFragment() {
    override fun getAccessoryFragments(): Array<Fragment> =
        super.getAccessoryFragments() + LimitHintAccessoryFragment()

    override fun createRenderFragment(): BaseRenderFragment<PolyvPlayerInfo> = LimitedPolyvCouldClassPlaybackRenderFragment()

}
