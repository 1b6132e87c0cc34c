/*
 * Builds the replay page. It plugs a playback render fragment and six accessory fragments into
 * BasePolyvExtraMediaViewFragment, and turns the shared live info's channel and pvid into the
 * render fragment's playConfig. That config is set either through loadLiveInfo or through a
 * one-shot observer registered in onViewCreated. A child lifecycle callback gives the nested
 * HistoryChatRoomFragment a ChatHistoryLoader.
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
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.render.PolyvCouldClassPlaybackRenderFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveADFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveBottomReplayFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveHandFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveNoticeFragment
import com.torleren.ui.videoPlayer.verticalLive.accessories.VerticalLiveWaitFragment
import com.torleren.ui.videoPlayer.verticalLive.liveDetail.ChatHistoryLoader
import com.torleren.ui.videoPlayer.verticalLive.liveDetail.HistoryChatRoomFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment

/**
 * 直播回放页面.
 */
class VerticalLiveReplayFragment : BasePolyvExtraMediaViewFragment() {

    override fun createRenderFragment(): BaseRenderFragment<PolyvPlayerInfo> =
        PolyvCouldClassPlaybackRenderFragment()

    /**
     * Each call builds fresh instances, so the six accessories are never shared between calls.
     */
    override fun getAccessoryFragments(): Array<Fragment> =
        arrayOf(
            VerticalLiveWaitFragment(),
            VerticalLiveHandFragment(),
            VerticalLiveBottomReplayFragment(),
            HistoryChatRoomFragment(),
            VerticalLiveNoticeFragment(),
            VerticalLiveADFragment(),
        )

    override fun loadLiveInfo() {
        // With no info loaded, nothing is set; with info, both channel and pvid must be non-null,
        // or the !! throws NullPointerException.
        val liveDetailInfo = liveViewModel.liveInfo.value ?: return
        requireRenderFragment().playConfig = (
            PolyvPlayerInfo(
                liveDetailInfo.channel!!,
                liveDetailInfo.pvid!!
            )
        )
        // Playback starts only when the fragment is resumed and the view model reports playable;
        // otherwise the config is set but start() is not called.
        if (isResumed && liveViewModel.playable) {
            requireRenderFragment().playerControl.start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The true flag makes the callback fire for fragments nested at any depth under this
        // fragment, not only for its direct children.
        childFragmentManager.registerFragmentLifecycleCallbacks(ReplayChildFragmentCallbacks(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands an active observer the current value, so already loaded info is applied
        // at once. Null values are skipped and the observer stays registered. After the first
        // non-null value it removes itself, so later info changes do not update playConfig.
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
                // No isResumed check is needed here because LiveData delivers only while the view
                // lifecycle is at least STARTED.
                if (liveViewModel.playable) {
                    requireRenderFragment().playerControl.start()
                }
                // An object expression is used so that this refers to the observer itself, which
                // is what removeObserver needs.
                liveViewModel.liveInfo.removeObserver(this)
            }
        })
    }
}

/**
 * The replay page's chat room shows the recorded chat history, so a history chat room nested here
 * gets a loader for the current live info when it has none.
 */
private class ReplayChildFragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        super.onFragmentCreated(fm, f, savedInstanceState)
        // A loader that is already set is kept. A new one takes whatever liveInfo the chat room's
        // own view model holds at creation, which may be null.
        if (f is HistoryChatRoomFragment && f.historyLoader == null) {
            f.historyLoader = ChatHistoryLoader(f.requireContext(), f.viewModel.liveInfo.value)
        }
    }
}
