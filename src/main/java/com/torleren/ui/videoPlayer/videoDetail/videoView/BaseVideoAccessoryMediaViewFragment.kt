/*
 * Supplies the default accessory overlay list for video detail playback, backed by the
 * activity-scoped VideoViewModel. In order, the list holds seek touch handling, player state, a
 * continue-playing hint, an optional pause-ad image, a float window, and controllers and title
 * bars for both orientations. Subclasses inherit the public viewModel and may replace the list, as
 * LimitVideoAccessoryMediaViewFragment does. The pause ad is included only if videoInfo already
 * holds a non-null ad.pause_ad when getAccessoryFragments runs.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoFloatWindowFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.VideoPlayContinueHintFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AdImageAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.util.kotlin.defaultFactoryProducer

abstract class BaseVideoAccessoryMediaViewFragment<PlayConfig> : BaseAccessoryMediaViewFragment<VideoAndDownloadInfo, PlayConfig>() {

    /**
     * Deferred so requireActivity is not called before attach. The same key and class give
     * subclasses and sibling fragments one shared VideoViewModel.
     */
    private val viewModelLazy: Lazy<VideoViewModel> = lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        )["com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java]
    }

    /**
     * Public so subclasses can read video info and the playable flag.
     */
    val viewModel by viewModelLazy

    override fun getAccessoryFragments(): Array<Fragment> {
        // Nine fragments when a pause ad is present and eight when it is absent, because the empty
        // spread adds no entry.
        return arrayOf(
            SeekableVideoTouchListenerAccessoryFragment(),
            PlayerStateAccessoryFragment(),

            VideoPlayContinueHintFragment(),

            *(viewModel.videoInfo().value?.ad?.pause_ad?.run(AdImageAccessoryFragment.Companion::newInstance)?.let { arrayOf<Fragment>(it) } ?: arrayOf()),

            AccessoryVideoFloatWindowFragment(),

            AccessoryVideoControllerLandscapeFragment(),
            AccessoryVideoControllerPortraitFragment(),

            AccessoryVideoTitleBarLandscapeFragment(),
            AccessoryVideoTitleBarPortraitFragment()
        )
    }

}
