/*
 * Restricted-playback variant of the video detail view. It swaps in a reduced accessory list
 * ending with LimitHintAccessoryFragment and an IjkLimitCheckerRenderFragment driven by
 * VideoResolutionPlayConfig. On view creation it waits for the first non-null video info. It then
 * resets the resolution preference, builds a play config, seeds the saved position, hands the
 * config to the render and starts playback if the view model marks the video playable. A second
 * observer on the render's play state writes play records for the lifetime of the view.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoResolutionDefine
import com.torleren.module.DefaultSharedPreferences
import com.torleren.module.PlayRecordHelper
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoAsAudioTitleBarLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerLandscapeFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoControllerPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.AccessoryVideoLimitedTitleBarPortraitFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.accessory.LimitHintAccessoryFragment
import com.torleren.ui.videoPlayer.videoDetail.videoView.render.IjkLimitCheckerRenderFragment
import com.torleren.ui.videoPlayer.videoView.accessory.AdImageAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.PlayerStateSet
import com.torleren.ui.videoPlayer.videoView.accessory.controller.PlayerStateAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.touch.SeekableVideoTouchListenerAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.VideoResolutionPlayConfig
import playsource.PlaySourceFactory

class LimitVideoAccessoryMediaViewFragment : BaseVideoAccessoryMediaViewFragment<VideoResolutionPlayConfig>() {

    override fun getAccessoryFragments(): Array<Fragment> {
        // The list has no continue hint or float window, uses the as-audio landscape title bar and
        // the limited portrait title bar, and holds 8 entries with a pause ad or 7 without.
        return arrayOf(
            SeekableVideoTouchListenerAccessoryFragment(),
            PlayerStateAccessoryFragment(),
            *(viewModel.videoInfo().value?.ad?.pause_ad?.run(AdImageAccessoryFragment.Companion::newInstance)?.let { arrayOf<Fragment>(it) } ?: arrayOf()),
            AccessoryVideoControllerLandscapeFragment(),
            AccessoryVideoControllerPortraitFragment(),
            AccessoryVideoAsAudioTitleBarLandscapeFragment(),
            AccessoryVideoLimitedTitleBarPortraitFragment(),
            LimitHintAccessoryFragment()
        )
    }

    override fun createRenderFragment(): BaseRenderFragment<VideoResolutionPlayConfig> = IjkLimitCheckerRenderFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An anonymous object is used instead of a lambda so that `this` inside onChanged is the
        // observer itself, which removeObserver needs at the end.
        viewModel.videoInfo().observe(viewLifecycleOwner, object : Observer<VideoAndDownloadInfo?> {
            override fun onChanged(t: VideoAndDownloadInfo?) {
                // A null value leaves the observer registered, so setup waits for the first
                // non-null emission.
                if (t == null) return
                // The resolution reset runs on every non-null emission that reaches this point,
                // even if processing below then fails.
                DefaultSharedPreferences(requireContext()).run {
                    // 每次进视频默认使用推荐清晰度
                    videoResolutionDefine = VideoResolutionDefine.RECOMMEND
                    apply()
                }
                // A null config returns before removeObserver, so the observer stays active and
                // retries with the next video info.
                val config = PlaySourceFactory.process(requireContext(), t) ?: return
                val renderFragment = requireRenderFragment()
                // 在设置数据之前就配置了相关参数
                config.position = PlayRecordHelper.getPlayPosition(t).toInt()
                renderFragment.playConfig = config
                // 观看可播放的视频.
                if (viewModel.playable) {
                    requireRenderFragment().playerControl.start()
                }
                // Removing the observer after the first successful setup keeps later videoInfo
                // updates from rebuilding the config and resetting the position.
                viewModel.videoInfo().removeObserver(this)
            }
        })
        // Tied to viewLifecycleOwner, so records stop with the view, unlike the one-shot observer
        // above.
        requireRenderFragment().playStateLiveData.observe(viewLifecycleOwner) {
            // 播放信息记录
            when (it) {
                // A `when` runs only its first matching branch. State 5 therefore updates the
                // record with the current position, even if RECORD_STATES also contains 5. Other
                // states in RECORD_STATES save the position and duration, and all remaining states
                // are ignored.
                5 -> PlayRecordHelper.updatePlayRecord(
                    viewModel.videoInfo().value!!,
                    requireRenderFragment().playerControl.currentPosition.toLong()
                )
                in PlayerStateSet.RECORD_STATES -> PlayRecordHelper.savePlayRecord(
                    viewModel.videoInfo().value!!,
                    requireRenderFragment().playerControl.currentPosition.toLong(),
                    requireRenderFragment().playerControl.duration.toLong()
                )
            }
        }
    }
}
