/*
 * Builds the overlay and render stack for playing a video as audio. getAccessoryFragments returns,
 * in order, a vinyl UI, seek touch handling, an optional pause-ad image, landscape and portrait
 * controllers and landscape and portrait title bars. createRenderFragment supplies an
 * AudioPlayerAidlUIRenderFragment. The pause-ad entry depends on the activity-scoped
 * VideoViewModel holding video info with a non-null ad.pause_ad when the list is built.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoAsAudioControllerLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoAsAudioTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoAsAudioTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerPortraitFragment
import com.torleren.ui.videoPlayer.videoView.BaseAccessoryMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AdImageAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AudioPlayerVinylUiFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.AudioPlayerAidlUIRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.util.kotlin.defaultFactoryProducer

class AudioPlayerAccessoryFragment : BaseAccessoryMediaViewFragment<VideoAndDownloadInfo, Any>() {

    /**
     * Lazy so requireActivity runs only on first access; reading viewModel before the fragment is
     * attached throws IllegalStateException. The fixed key and class return the same instance to
     * every fragment in the activity that asks with them.
     */
    private val viewModelLazy: Lazy<VideoViewModel> = lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer()
        )["com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java]
    }

    val viewModel by viewModelLazy

    override fun getAccessoryFragments(): Array<Fragment> {
        // The spread yields either one AdImageAccessoryFragment or nothing, so the array has 7
        // entries with a pause ad and 6 without. Video info that has not loaded yet counts as no
        // ad.
        return arrayOf(
            AudioPlayerVinylUiFragment(),
            SeekableVideoTouchListenerAccessoryFragment(),
            *(viewModel.videoInfo().value?.ad?.pause_ad?.run(AdImageAccessoryFragment.Companion::newInstance)
                ?.let { arrayOf<Fragment>(it) } ?: arrayOf()),
            AccessoryVideoAsAudioControllerLandscapeFragment(),
            AccessoryVideoControllerPortraitFragment(),
            AccessoryVideoAsAudioTitleBarLandscapeFragment(),
            AccessoryVideoAsAudioTitleBarPortraitFragment()
        )
    }

    override fun createRenderFragment(): BaseRenderFragment<Any> {
        // Any matches the PlayConfig type argument this class passes to its base.
        return AudioPlayerAidlUIRenderFragment<Any>()
    }

}
