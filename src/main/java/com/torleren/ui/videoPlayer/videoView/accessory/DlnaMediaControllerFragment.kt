/*
 * A bottom-anchored media-controller overlay whose seek bar handling is left to the base class,
 * which reads the seekBar property and calls updateProgress with the player control. On each
 * update the play button's selected state mirrors isPlaying and the time labels are formatted by
 * TimeFormatter. Clicks drive renderer.playerControl and the host activity's requested
 * orientation.
 */
package com.torleren.ui.videoPlayer.videoView.accessory

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import com.torleren.component_dlnamedia.databinding.FragmentAccessoryDlnaMediaControllerBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.TimeFormatter

class DlnaMediaControllerFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, Configuration.ORIENTATION_UNDEFINED) {

    private lateinit var binding: FragmentAccessoryDlnaMediaControllerBinding

    /**
     * Read through the binding on each access, so it is valid only while the view exists.
     */
    override val seekBar: SeekBar get() = binding.position

    /**
     * Calls super first so the base class still updates the seek bar before the labels are set
     * here.
     */
    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        binding.run {
            play.isSelected = control.isPlaying
            currentTime.text = TimeFormatter.format(control.currentPosition)
            duration.text = TimeFormatter.format(control.duration)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccessoryDlnaMediaControllerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            play.setOnClickListener(this@DlnaMediaControllerFragment::onPlayPauseClick)
            fullScreen.setOnClickListener(this@DlnaMediaControllerFragment::onOrientationClick)
        }
    }

    private fun onPlayPauseClick(v: View) {
        val playerControl = renderer.playerControl
        // A selected button means playing, so a click pauses; otherwise it starts playback.
        if (binding.play.isSelected) playerControl.pause() else playerControl.start()
        // Flipped at once so the button changes before the next updateProgress sets it again from
        // isPlaying.
        binding.play.isSelected = !binding.play.isSelected
    }

    private fun onOrientationClick(view: View) {
        // Landscape switches to user portrait; any other orientation switches to sensor landscape,
        // which follows the sensor between both landscape sides.
        requireActivity().requestedOrientation = if (OrientationUtils.isLandscape(requireActivity())) {
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }

}
