/*
 * Renders the bottom controller of the vertical live player: a play/pause button, a speed button,
 * elapsed and total time labels, and the seek bar the base class works with. Clicks act on the
 * renderer's player control or playback speed, while updateProgress copies position, duration and
 * play state back into the views. As a result, the button's state follows the player rather than
 * only the last tap. Every view access goes through the lateinit viewBinding, so nothing here may
 * run before onCreateView.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar

import androidx.core.view.isVisible

import com.torleren.component_live.databinding.FragmentAccessoryVerticalLiveBottomControllerBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChoosePortraitDialog
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.viewModel.TimeFormatter

import controls.ControlsHideable

/**
 * 竖屏直播控制条Fragment
 */
class VerticalLiveControllerFragment: BaseAccessoryControllerSeekBarFragment(), ControlsHideable {

    private lateinit var viewBinding: FragmentAccessoryVerticalLiveBottomControllerBinding

    /**
     * Hands the base class the seek bar from the inflated layout; reading it before onCreateView
     * throws because viewBinding is not yet set.
     */
    override val seekBar: SeekBar get() = viewBinding.positionSeekBar

    @Suppress("UNUSED_PARAMETER")
    private fun onPlayPauseClick(view: View) {
        val control = renderer.playerControl
        // Selected stands for playing, so a tap on a selected button pauses and a tap on an
        // unselected one starts.
        if (viewBinding.playView.isSelected) {
            control.pause()
        } else {
            control.start()
        }
        // Flipped at once so the icon answers the tap; the next updateProgress overwrites it with
        // control.isPlaying, so a start the player rejects is corrected there.
        viewBinding.playView.isSelected = !viewBinding.playView.isSelected
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onSpeedClick(view: View) {
        val speedController = renderer.playbackSpeed
        // The dialog opens on the current speed, and its callback writes the choice into the
        // controller before the label is rebuilt from the controller. The label therefore shows
        // the value the controller holds after the write.
        VideoSpeedChoosePortraitDialog(requireContext(), speedController.speed) { speed ->
            speedController.speed = speed
            viewBinding.speedText.text =
                VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), speedController.speed, null)
        }.show()
    }

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        // The base class's progress handling runs first, then this fragment's own labels are
        // refreshed from the same control.
        super.updateProgress(control)
        viewBinding.currentTimeText.text = TimeFormatter.format(control.currentPosition)
        viewBinding.durationText.text = TimeFormatter.format(control.duration)
        viewBinding.playView.isSelected = control.isPlaying
    }

    /**
     * Kept apart from the view so getControlsHidden reports the requested state.
     */
    private var _controlsHidden = false

    override fun getControlsHidden(): Boolean = _controlsHidden

    override fun setControlsHidden(hidden: Boolean) {
            _controlsHidden = hidden
            updateControlsVisibility()
        }

    private fun updateControlsVisibility() {
        // Only the play button follows the flag; the time labels, seek bar and speed button stay
        // as they are.
        viewBinding.playView.isVisible = !_controlsHidden
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentAccessoryVerticalLiveBottomControllerBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.playView.setOnClickListener { onPlayPauseClick(it) }
        viewBinding.speedView.setOnClickListener { onSpeedClick(it) }
    }

}
