/*
 * Bottom-docked controller for full-screen playback that mirrors the player and lets the user
 * pause, resume and change speed. updateProgress copies the player control's state onto the views,
 * and the play icon's selected flag then doubles as the record of whether playback runs, which the
 * play button reads. Each visibility change reloads the speed label from the renderer's speed
 * controller, and tapping the label opens a speed chooser whose callback writes the chosen speed
 * back. The binding is made in onCreateView, so every member that touches views must run after it.
 */
package com.torleren.ui.course.video.player.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import androidx.core.view.isVisible
import com.torleren.component_course.R
import com.torleren.component_course.databinding.FragmentAccessoryCourseControllerLandscapeBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.viewModel.TimeFormatter

/**
 * 全屏播放器控制器.
 */
class AccessoryCourseControllerLandscapeFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, Configuration.ORIENTATION_LANDSCAPE) {

    /**
     * This is read through the binding on each access, so it is only valid once onCreateView has
     * run.
     */
    override val seekBar: SeekBar get() = binding.skPosition

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        // Selected means playing, and onPlayPauseClick decides from this flag rather than asking
        // the player.
        binding.ivPlay.isSelected = control.isPlaying
        binding.tvCurrentTime.text = TimeFormatter.format(control.currentPosition)
        binding.tvDuration.text = TimeFormatter.format(control.duration)
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        val speedController = renderer.playbackSpeed
        // The label is hidden when the speed controller reports that speed cannot be changed.
        binding.tvSpeed.isVisible = speedController.isSpeedChangeable
        binding.tvSpeed.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), speedController.speed, getString(R.string.videoPlayer_speedChoose))
    }


    private fun onPlayPauseClick(view: View) {
        renderer.playerControl.apply {
            // The choice comes from the icon flag, not from the player. The flip below updates the
            // icon at once, and the next updateProgress overwrites it with the player's real
            // state.
            if (binding.ivPlay.isSelected) {
                pause()
            } else {
                start()
            }
            binding.ivPlay.isSelected = !binding.ivPlay.isSelected
        }
    }

    private fun onSpeedClick(view: View) {
        val speedController = renderer.playbackSpeed
        // The new chooser starts from the speed currently in effect.
        VideoSpeedChooseLandscapeFragment().apply {
            speed = speedController.speed
            // Inside this apply, requireContext and getString resolve on the chooser fragment, the
            // innermost receiver, so the outer binding is named explicitly.
            onSpeedChanged = { newSpeed: Float ->
                speedController.speed = newSpeed
                this@AccessoryCourseControllerLandscapeFragment.binding.tvSpeed.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), newSpeed, getString(R.string.videoPlayer_speedChoose))
            }
        }.let {
            // The chooser is added on top of the existing content in cl_content of the parent
            // manager, with no back stack entry.
            parentFragmentManager.beginTransaction().add(R.id.cl_content, it).commit()
        }
    }

    private lateinit var binding: FragmentAccessoryCourseControllerLandscapeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the root itself.
        binding = FragmentAccessoryCourseControllerLandscapeBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivPlay.setOnClickListener(::onPlayPauseClick)
        binding.tvSpeed.setOnClickListener(::onSpeedClick)
    }
}
