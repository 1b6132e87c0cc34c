package com.torleren.ui.videoPlayer.videoDetail.videoView

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.torleren.base.app.AppRoutes
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.module.PlayRecordHelper
import com.torleren.ui.videoPlayer.videoView.accessory.PlayerStateSet
import com.torleren.ui.videoPlayer.videoView.render.BaseRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkResolutionSwitchRenderFragment
import com.torleren.ui.videoPlayer.videoView.render.VideoResolutionPlayConfig
import playsource.PlaySourceFactory

/**
 * Player for a video the user may watch in full: the base accessory list (float window and
 * continue hint included), rendered through IjkResolutionSwitchRenderFragment.
 */
class VideoAccessoryMediaViewFragment : BaseVideoAccessoryMediaViewFragment<VideoResolutionPlayConfig>() {

    override fun createRenderFragment(): BaseRenderFragment<VideoResolutionPlayConfig> = IjkResolutionSwitchRenderFragment()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configures playback from the first usable video, then stops listening.
        viewModel.videoInfo().observe(viewLifecycleOwner, object : Observer<VideoAndDownloadInfo?> {
            override fun onChanged(t: VideoAndDownloadInfo?) {
                if (t == null) return
                val config = PlaySourceFactory.process(requireContext(), t) ?: return
                // Resumes from the position handed back by the float window, else the recorded one.
                // The handed position is taken once: a player built later starts from the record.
                config.position = requireActivity().intent.getIntExtra(AppRoutes.ParamKeys.currentPositionKey, PlayRecordHelper.getPlayPosition(t).toInt())
                requireActivity().intent.removeExtra(AppRoutes.ParamKeys.currentPositionKey)
                requireRenderFragment().playConfig = config
                if (viewModel.playable) {
                    requireRenderFragment().playerControl.start()
                }
                viewModel.videoInfo().removeObserver(this)
            }
        })
        requireRenderFragment().playStateLiveData.observe(viewLifecycleOwner) {
            // Records the watch position.
            when (it) {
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
