/*
 * Portrait bottom control bar with play/pause, a seek bar, the current time, the duration and a
 * full-screen button. The base class calls updateProgress with the player control to refresh the
 * play button and both times. The play click reads the button's selected state to decide between
 * pause and start, then flips that state immediately. The full-screen button requests portrait
 * from the activity when it is currently landscape, and sensor landscape otherwise.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import com.torleren.component_video.databinding.FragmentAccessoryVideoControllerPortraitBinding
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.TimeFormatter

/**
 * 视频播放器竖屏版配件。
 * - 播放/暂停
 * - 进度
 * - 当前进度
 * - 总时长
 * - 横竖屏切换。
 */
class AccessoryVideoControllerPortraitFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, ORIENTATION_PORTRAIT) {

    /**
     * Public and lateinit; it is set in onCreateView, so any read before that throws.
     */
    lateinit var viewBinding: FragmentAccessoryVideoControllerPortraitBinding

    override val seekBar: SeekBar get() = viewBinding.skPosition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryVideoControllerPortraitBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun updateProgress(ctrl: MediaController.MediaPlayerControl) {
        super.updateProgress(ctrl)
        // 更新播放按钮状态
        viewBinding.ivPlay.isSelected = ctrl.isPlaying
        // 更新播放进度
        viewBinding.tvCurrentTime.text = TimeFormatter.format(ctrl.currentPosition)
        // 更新总时长
        viewBinding.tvDuration.text = TimeFormatter.format(ctrl.duration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selected means playing, as kept by updateProgress, so a tap pauses a playing video and
        // starts a stopped one.
        viewBinding.ivPlay.setOnClickListener {
            val playerControl = renderer.playerControl
            if (viewBinding.ivPlay.isSelected) {
                playerControl.pause()
            } else {
                playerControl.start()
            }
            // Flipped locally for instant feedback; a later updateProgress resets it from
            // ctrl.isPlaying.
            viewBinding.ivPlay.isSelected = !viewBinding.ivPlay.isSelected
        }
        viewBinding.ivFullScreen.setOnClickListener {
            // 横竖屏切换
            requireActivity().requestedOrientation = if (OrientationUtils.isLandscape(requireActivity())) {
                // USER_PORTRAIT keeps portrait while allowing reverse portrait, subject to the
                // user's rotation setting; SENSOR_LANDSCAPE lets the sensor pick either landscape
                // direction.
                SCREEN_ORIENTATION_USER_PORTRAIT
            } else {
                SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
    }

}
