/*
 * Portrait title bar shown at the top of the course video player, with back, playback speed,
 * audio/float and cast buttons. onViewCreated inflates nothing itself but wires each button to a
 * private handler, so binding from onCreateView must already be set. onViewVisibleChange re-reads
 * the renderer's playbackSpeed controller to show or hide the speed controls and refresh their
 * label. The speed dialog writes the chosen value back to that same controller. The cast button is
 * hidden whenever ComponentSwitcher.isSdkKeyPresent is false.
 */
package com.torleren.ui.course.video.player.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone

import com.torleren.component_course.databinding.FragmentAccessoryCourseTitleBarPortraitBinding
import com.torleren.ui.course.video.installer.dlna.CourseFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChoosePortraitDialog
import com.torleren.util.kotlin.findParent
import com.torleren.view.applyTopPaddingInsets

import app.launcher.ComponentSwitcher

/**
 * 课程详情中视频标题栏界面片配件。
 */
open class AccessoryCourseTitleBarPortraitFragment: BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_PORTRAIT) {

    /**
     * 选择播放倍速。
     */
    private fun onSpeedClick(view: View) {
        val renderer = renderer
        val speedController = renderer.playbackSpeed
        // The dialog opens on the current speed; its callback sets the controller first, then
        // relabels tvSpeed with the same formatter and null argument used in onViewVisibleChange,
        // so both paths produce identical text.
        VideoSpeedChoosePortraitDialog(requireContext(), speedController.speed) {
            speedController.speed = it
            binding.tvSpeed.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), it, null)
        }.show()
    }

    /**
     * The speed icon and label hide together when the controller reports the speed as not
     * changeable, and the label is re-read from the controller on every visibility change.
     */
    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        val renderer = renderer

        val playbackSpeedController = renderer.playbackSpeed
        val showSpeed = playbackSpeedController.isSpeedChangeable

        binding.ivSpeed.isGone                = !showSpeed
        binding.tvSpeed.isGone                = !showSpeed
        binding.tvSpeed.text                  = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), playbackSpeedController.speed, null)
        binding.ivDlna.isGone                 = !ComponentSwitcher.isSdkKeyPresent
    }

    private fun onCastClick(view: View) {
        CourseFloatWindowInterfaceDlnaLauncherFragment.showFragment(requireActivity())
    }

    private fun onPlayerActionClick(view: View) {
        // Hands the click to the nearest EnterTypeListener that findParent returns; when it
        // returns null the click does nothing.
        findParent(this, EnterTypeListener::class.java)?.onEnterType(EnterTypeListener.ENTER_TYPE_FLOAT_CHECK)
    }

    private fun onBackClick(view: View) {
        // When the fragment is detached, activity is null and the click is ignored.
        activity?.onBackPressed()
    }

    /**
     * Assigned in onCreateView; any handler reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentAccessoryCourseTitleBarPortraitBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentAccessoryCourseTitleBarPortraitBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar sits at Gravity.TOP, so only top insets are applied as padding.
        view.applyTopPaddingInsets()
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
        binding.ivSpeed.setOnClickListener {
            onSpeedClick(it)
        }
        binding.ivAudio.setOnClickListener {
            onPlayerActionClick(it)
        }
        binding.ivDlna.setOnClickListener {
            onCastClick(it)
        }
        // Also set here so the cast button is correct before the first visibility change runs.
        binding.ivDlna.isGone = !ComponentSwitcher.isSdkKeyPresent
    }
}
