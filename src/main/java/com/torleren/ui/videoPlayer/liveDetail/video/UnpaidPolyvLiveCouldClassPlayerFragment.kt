/*
 * Sets up playback for an unpaid live or replay through the Polyv SDK. After SdkInitializer
 * finishes for the channel, it picks a playback, PPT-live or live media fragment from isLiving and
 * scene, and stores only the first one. For a live fragment, it watches liveInfo until a detail
 * with isLink arrives. It then registers LinkMicCallback for join status, posts the link-mic
 * start, which adds fragments through the activity and the child manager, and stops observing.
 * Danmaku events are forwarded to the stored player fragment.
 */
package com.torleren.ui.videoPlayer.liveDetail.video

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.DanmakuInfo
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.lib_polyvplayer.player2.linkmic.BasePolyvLinkMicFragment
import com.torleren.ui.videoPlayer.liveDetail.BaseIjkLiveDetailActivity
import com.torleren.ui.videoPlayer.liveDetail.PolyvLinkMicParentLandscapeFragment
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassLiveMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvCouldClassMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.LimitedPolyvCouldClassLiveMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.LimitedPolyvCouldClassPlaybackMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.LimitedPolyvCouldClassPptLiveMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.BasePolyvCouldClassPlayerFragment
import com.torleren.ui.videoPlayer.videoView.DanmakuListener
import com.torleren.util.kotlin.defaultFactoryProducer
import dorrobex.SdkInitializer

open class UnpaidPolyvLiveCouldClassPlayerFragment :
    BasePolyvCouldClassPlayerFragment<LiveDetailInfo>(), DanmakuListener {

    /**
     * It uses the same store and key as UnpaidLiveMediaViewFragment, so both fragments share one
     * LiveViewModel.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val detail = viewModel.liveInfo.value ?: return

        // Not-living content always gets the playback fragment. Living content chooses between the
        // PPT and the plain live fragment by comparing scene.
        SdkInitializer.initialize(detail.channel) {
            val mediaView = if (!detail.isLiving) {
                LimitedPolyvCouldClassPlaybackMediaViewFragment()
            } else {
                if ("" == detail.scene) {
                    LimitedPolyvCouldClassPptLiveMediaViewFragment()
                } else {
                    LimitedPolyvCouldClassLiveMediaViewFragment()
                }
            }
            onVideoPlayInfoRefresh(mediaView)
        }
    }

    /**
     * Only the first fragment is accepted. Any later call returns before storing or observing
     * anything, so the link-mic observer is registered at most once.
     */
    private fun onVideoPlayInfoRefresh(fragment: BasePolyvCouldClassMediaViewFragment) {
        //防抖
        if (playerFragment != null) {
            return
        }
        playerFragment = fragment

        // LiveData delivers its current value to a new observer, so onChanged can run right away
        // with the detail already loaded.
        viewModel.liveInfo.observe(viewLifecycleOwner, object : Observer<LiveDetailInfo> {
            override fun onChanged(liveDetail: LiveDetailInfo) {
                // Returning without removing the observer keeps it listening, so a later update
                // with isLink true can still start link mic.
                if (fragment !is BasePolyvCouldClassLiveMediaViewFragment || !liveDetail.isLink) {
                    return
                }
                val channel = liveDetail.channel
                val isPptScene = "" == liveDetail.scene
                //监听状态
                BasePolyvLinkMicFragment.observeJoinStatus(requireActivity(), channel!!, LinkMicCallback(fragment))
                //启动连麦
                postIfAlive { startLinkMic(channel, isPptScene) }
                //消化事件，变为只需要处理一次
                viewModel.liveInfo.removeObserver(this)
            }

            // The cast requires the host to be a BaseIjkLiveDetailActivity. Otherwise it throws
            // ClassCastException.
            private fun startLinkMic(channel: String, isPptScene: Boolean) {
                //启动连麦（若有必要）
                (requireActivity() as BaseIjkLiveDetailActivity).addLinkMicFragment(channel, isPptScene)
                childFragmentManager.beginTransaction()
                    .add(R.id.fl_videoDetail_contentContainer, PolyvLinkMicParentLandscapeFragment.newInstance(isPptScene), "")
                    .commit()
            }
        })
    }

    /**
     * Danmaku is dropped when the player fragment is null or doesn't implement DanmakuListener.
     */
    override fun onDanmaku(info: DanmakuInfo) {
        (playerFragment as? DanmakuListener)?.onDanmaku(info)
    }

}
