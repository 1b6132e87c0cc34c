/*
 * Bottom-docked controller for the half-screen player: it mirrors play state and times from the
 * player control and offers play/pause and a full-screen toggle. The play icon's selected flag is
 * both what is shown and the state the play button acts on. The binding exists only from
 * onCreateView on, so the seek bar getter and the listeners depend on that order.
 */
package com.torleren.ui.course.video.player.accessory

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import com.torleren.component_course.databinding.FragmentAccessoryCourseControllerPortraitBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.TimeFormatter

/**
 * 半屏播放器控制器
 */
class AccessoryCourseControllerPortraitFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, Configuration.ORIENTATION_PORTRAIT) {

    override val seekBar: SeekBar get() = binding.skPosition

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        binding.ivPlay.isSelected = control.isPlaying
        binding.tvCurrentTime.text = TimeFormatter.format(control.currentPosition)
        binding.tvDuration.text = TimeFormatter.format(control.duration)
    }

    private fun onPlayPauseClick(view: View) {
        renderer.playerControl.apply {
            // This toggles from the icon state, then flips the icon so the button responds before
            // the next progress update corrects it.
            if (binding.ivPlay.isSelected) {
                pause()
            } else {
                start()
            }
            binding.ivPlay.isSelected = !binding.ivPlay.isSelected
        }
    }

    private fun onOrientationClick(view: View) {
        // When already landscape it requests user portrait, which honours the user's rotation
        // setting. Otherwise it requests sensor landscape, which allows either landscape rotation.
        requireActivity().requestedOrientation = if (OrientationUtils.isLandscape(requireActivity())) {
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

    private lateinit var binding: FragmentAccessoryCourseControllerPortraitBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessoryCourseControllerPortraitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivPlay.setOnClickListener(::onPlayPauseClick)
        binding.ivFullScreen.setOnClickListener(::onOrientationClick)
    }
}
