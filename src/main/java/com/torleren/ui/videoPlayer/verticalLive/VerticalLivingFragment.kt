/*
 * Builds the live-stream page. It uses a live render fragment and six accessory fragments, and
 * feeds the shared live info's channel and pvid into the render fragment's playConfig, as the
 * replay page does. It also ties playback to the fragment's lifecycle: it pauses in onPause and
 * restarts in onResume when playback has stopped. A child lifecycle callback strips the history
 * loader from the nested HistoryChatRoomFragment.
 */
package com.torleren.ui.videoPlayer.verticalLive

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvExtraMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvPlayerInfo
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassLiveRenderFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveADFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveBottomFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveHandFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveNoticeFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveWaitFragment
import com.torleren.ui.videoPlayer.verticalLive.liveDetail.HistoryChatRoomFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 直播播放页面.
 */
class VerticalLivingFragment : BasePolyvExtraMediaViewFragment() {

    override fun createRenderFragment(): BaseRenderFragment<PolyvPlayerInfo> {
        return PolyvCouldClassLiveRenderFragment()
    }

    override fun getAccessoryFragments(): Array<Fragment> =
        arrayOf(
            VerticalLiveWaitFragment(),
            VerticalLiveHandFragment(),
            VerticalLiveBottomFragment(),
            HistoryChatRoomFragment(),//聊天室
            VerticalLiveNoticeFragment(),
            VerticalLiveADFragment(),
        )

    override fun loadLiveInfo() {
        // Null info leaves the config unset; a null channel or pvid throws NullPointerException at
        // the !!.
        val liveDetailInfo = liveViewModel.liveInfo.value ?: return
        requireRenderFragment().playConfig = (
            PolyvPlayerInfo(
                liveDetailInfo.channel!!,
                liveDetailInfo.pvid!!
            )
        )
        // If the fragment is not yet resumed, start() is skipped here and left to onResume, which
        // checks the same config and playable flag.
        if (isResumed && liveViewModel.playable) {
            requireRenderFragment().playerControl.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered recursively, so it also sees chat rooms nested deeper than
        // the direct children.
        childFragmentManager.registerFragmentLifecycleCallbacks(LivingChildFragmentCallbacks(), true)
    }

    override fun onPause() {
        super.onPause()
        // Every pause stops the live player, so a backgrounded page does not keep playing.
        requireRenderFragment().playerControl.pause()
    }

    override fun onResume() {
        super.onResume()

        // Example: the user returns from the background after the config was set and playable is
        // true. The player is not playing, so it restarts. If the info never loaded, playConfig is
        // null, nothing happens, and the observer starts playback later.
        if (!requireRenderFragment().playerControl.isPlaying
            && requireRenderFragment().playConfig != null
            && liveViewModel.playable
        ) {
            // The self-assignment passes the current config through the playConfig setter once
            // more before start() is called.
            requireRenderFragment().playConfig = requireRenderFragment().playConfig
            requireRenderFragment().playerControl.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This one-shot observer applies the first non-null info and then unregisters, so later
        // live info changes are ignored.
        liveViewModel.liveInfo.observe(viewLifecycleOwner, object : Observer<LiveDetailInfo?> {
            override fun onChanged(it: LiveDetailInfo?) {
                if (it == null) {
                    return
                }
                requireRenderFragment().playConfig = (
                    PolyvPlayerInfo(
                        it.channel!!,
                        it.pvid!!
                    )
                )
                // Delivery happens only while the view lifecycle is at least STARTED, so start()
                // may also run here before onResume does.
                if (liveViewModel.playable) {
                    requireRenderFragment().playerControl.start()
                }
                liveViewModel.liveInfo.removeObserver(this)
            }
        })
    }
}

/**
 * The living page's chat room takes its messages from the live chat connection, so a history
 * chat room nested here loads no replay history.
 */
private class LivingChildFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        // The assignment is unconditional, so it clears any loader already set on the chat room by
        // the time it is created.
        if (f is HistoryChatRoomFragment) {
            f.historyLoader = null
        }
    }
}
