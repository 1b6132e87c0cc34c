/*
 * Plays a live channel or its replay through the Polyv cloud-class player, and chooses the media
 * fragment only after SdkInitializer reports success for the channel account. onViewCreated reads
 * live info from the shared LiveViewModel, picks a playback, PPT-live or plain live media
 * fragment, and hands it to onVideoPlayInfoRefresh. That method stores the fragment as
 * playerFragment and watches live info for link-mic support. When a live-type fragment meets info
 * with isLink set, it registers join-status callbacks and posts link-mic fragments into the
 * activity and into this fragment. Danmaku are passed on only when playerFragment itself handles
 * them.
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
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvCouldClassLiveMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvCouldClassPlaybackMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvCouldClassPptLiveMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.BasePolyvCouldClassPlayerFragment
import com.torleren.ui.videoPlayer.videoView.DanmakuListener
import com.torleren.util.kotlin.defaultFactoryProducer
import dorrobex.SdkInitializer

/**
 * @see IjkLivingAccessoryMediaViewFragment
 */
open class PolyvLiveCouldClassPlayerFragment : BasePolyvCouldClassPlayerFragment<LiveDetailInfo>(), DanmakuListener {

    /**
     * 详情信息viewModel
     */
    private val viewModel: LiveViewModel by lazy {
        // Uses the same key and class as IjkLivingAccessoryMediaViewFragment, so both share the
        // activity-scoped LiveViewModel.
        ViewModelProvider(
            requireActivity().viewModelStore,
            factory = defaultFactoryProducer.invoke()
        )["com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java]
    }

    private fun onVideoPlayInfoRefresh(mediaViewFragment: BasePolyvCouldClassMediaViewFragment) {
        // Only the first media fragment is accepted. Later calls return without replacing the
        // player or adding another observer.
        if (playerFragment != null) return

        playerFragment = mediaViewFragment

        // It stays registered and rechecks each new value until the link-mic branch runs and
        // removes it.
        viewModel.liveInfo.observe(viewLifecycleOwner, object : Observer<LiveDetailInfo> {
            override fun onChanged(it: LiveDetailInfo) {
                if (mediaViewFragment is BasePolyvCouldClassLiveMediaViewFragment && it.isLink) {
                    val channelId = it.channel
                    // A scene equal to "ppt" selects the PPT layout for both link-mic fragments
                    // below. Any other value, including null, does not.
                    val isPptScene = "ppt" == it.scene
                    BasePolyvLinkMicFragment.observeJoinStatus(
                        requireActivity(),
                        channelId!!,
                        LinkMicCallback(mediaViewFragment)
                    )
                    // The activity cast requires the host to be a BaseIjkLiveDetailActivity; any
                    // other host throws ClassCastException when this block runs.
                    postIfAlive {
                        (requireActivity() as BaseIjkLiveDetailActivity).addLinkMicFragment(
                            channelId,
                            isPptScene
                        )
                        // Added to this fragment's own content container under the tag "linkMic",
                        // which lets it be looked up by tag later.
                        childFragmentManager.beginTransaction()
                            .add(
                                R.id.fl_videoDetail_contentContainer,
                                PolyvLinkMicParentLandscapeFragment.newInstance(isPptScene),
                                "linkMic"
                            )
                            .commit()
                    }

                    // 初始化完成，删除Observer。
                    viewModel.liveInfo.removeObserver(this)
                }
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without live info, the SDK is not initialised and no player fragment is chosen.
        val liveDetailInfo = viewModel.liveInfo.value ?: return

        // If not living, the playback fragment is used whatever the scene is. If living with scene
        // "ppt", the PPT live fragment is used. Any other living case gets the plain live
        // fragment.
        SdkInitializer.initialize(
            account = liveDetailInfo.channel,
            onSuccess = {
                onVideoPlayInfoRefresh(
                    if (!liveDetailInfo.isLiving)
                        PolyvCouldClassPlaybackMediaViewFragment()
                    else if ("ppt" == liveDetailInfo.scene)
                        PolyvCouldClassPptLiveMediaViewFragment()
                    else
                        PolyvCouldClassLiveMediaViewFragment()
                )
            })
    }

    override fun onDanmaku(info: DanmakuInfo) {
        // Danmaku that arrive before the SDK success callback has set playerFragment are dropped,
        // as are those for players that are not DanmakuListener.
        val playerFragment = playerFragment
        if (playerFragment is DanmakuListener) {
            playerFragment.onDanmaku(info)
        }
    }
}
