/*
 * Drives the portrait bottom control bar of a live detail screen, with play/pause, refresh, a seek
 * bar with time labels and a full-screen toggle. The base class feeds updateProgress with the
 * player control to resync the play button and times. It calls onViewVisibleChange on show or
 * hide, where the live flag in the activity-shared LiveViewModel chooses between the refresh
 * button and the seek bar with its times.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_live.databinding.FragmentAccessoryLiveControllerPortraitBinding
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.TimeFormatter

class AccessoryLiveControllerPortraitFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, Configuration.ORIENTATION_PORTRAIT) {

    // 与所在 Activity 共享的详情 ViewModel
    private val viewModel by lazy {
        // Uses the same fixed key and activity store as the landscape controller, so both read one
        // LiveViewModel instance.
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer.invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * Set in onCreateView; seekBar and the click handlers read it, so they fail if used before the
     * view exists.
     */
    private lateinit var binding: FragmentAccessoryLiveControllerPortraitBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentAccessoryLiveControllerPortraitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val seekBar: SeekBar get() = binding.positionSeekBar

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        // Mirrors isPlaying so the play button click can treat selected as playing.
        binding.playButton.isSelected = control.isPlaying
        binding.currentTimeText.text = TimeFormatter.format(control.currentPosition)
        binding.durationText.text = TimeFormatter.format(control.duration)
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // A missing liveInfo counts as live, which hides the seek bar and times until data
        // arrives.
        val isLiving = viewModel.liveInfo.value?.isLiving ?: true
        binding.refreshButton.visibility = if (isLiving) View.VISIBLE else View.GONE
        binding.positionSeekBar.visibility = if (isLiving) View.GONE else View.VISIBLE
        binding.currentTimeText.visibility = if (isLiving) View.GONE else View.VISIBLE
        binding.durationText.visibility = if (isLiving) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playButton.setOnClickListener {
            val playerControl = renderer.playerControl
            if (binding.playButton.isSelected) {
                playerControl.pause()
            } else {
                playerControl.start()
            }
            // Toggled immediately; the next updateProgress call resyncs it with the real player
            // state.
            binding.playButton.isSelected = !binding.playButton.isSelected
        }
        binding.refreshButton.setOnClickListener {
            (renderer as? IjkRenderFragment)?.reloadPlayback()
            renderer.playerControl.start()
        }
        binding.fullScreenButton.setOnClickListener {
            // Flips the activity orientation: from landscape to user portrait, otherwise to sensor
            // landscape.
            requireActivity().requestedOrientation =
                if (OrientationUtils.isLandscape(requireActivity())) ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        }
    }
}
