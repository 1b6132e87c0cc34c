/*
 * Landscape bottom control bar for the video player, with play/pause, a seek bar, current time and
 * duration, a speed label and a resolution label. The base class calls updateProgress with a
 * MediaPlayerControl to refresh the play state and times, while onViewVisibleChange refreshes the
 * speed and resolution labels from the renderer. Tapping either label adds a chooser fragment into
 * R.id.cl_content, and the chooser's callback writes the new value back to the renderer and the
 * label. The resolution tap is wired only when the renderer's first PlayRender type argument is
 * exactly VideoResolutionPlayConfig; otherwise the label is hidden at view creation.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentAccessoryVideoControllerLandscapeBinding
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoResolutionSwitchLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.render.PlayRender
import com.torleren.ui.videoPlayer.videoView.render.VideoResolutionPlayConfig
import com.torleren.viewModel.TimeFormatter
import generics.TypeArgumentResolver

/**
 * 视频播放器横屏版配件。
 * - 播放/暂停
 * - 倍速选择+可见性（通过[PlayRender.getPlaybackSpeed]是否支持调速控制）
 * - 进度
 * - 当前进度+总时长
 * - 切换清晰度+可见性（通过判断[PlayRender.getPlayConfig]是否支持清晰度切换[VideoResolutionPlayConfig]）
 */
open class AccessoryVideoControllerLandscapeFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, ORIENTATION_LANDSCAPE) {

    /**
     * Protected so that subclasses can hide views. It is set in onCreateView, so reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewBinding: FragmentAccessoryVideoControllerLandscapeBinding

    /**
     * The getter reads the binding on every access, so it is valid only after onCreateView has
     * run.
     */
    override val seekBar: SeekBar get() = viewBinding.skPosition

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryVideoControllerLandscapeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // 更新倍速选择器
        val playbackSpeed = renderer.playbackSpeed
        viewBinding.tvSpeed.visibility = if (playbackSpeed.isSpeedChangeable) View.VISIBLE else View.GONE
        viewBinding.tvSpeed.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(
            requireContext(),
            playbackSpeed.speed,
            getString(R.string.videoPlayer_speedChoose)
        )
        // 仅当播放配置支持清晰度切换时显示清晰度label
        val playConfig = renderer.playConfig
        // The safe cast yields null both when the config is null and when it is another type, so
        // both cases hide the label.
        val resolutionPlayConfig = playConfig as? VideoResolutionPlayConfig
        if (resolutionPlayConfig == null) {
            viewBinding.tvResolution.visibility = View.GONE
        } else {
            viewBinding.tvResolution.visibility = View.VISIBLE
            // Shows the resolution's display name from its string resource id.
            viewBinding.tvResolution.setText(resolutionPlayConfig.resolutionDefine.userVisibleNameRes)
        }
    }

    override fun updateProgress(ctrl: MediaController.MediaPlayerControl) {
        super.updateProgress(ctrl)
        // Selected means playing; the click handler below reads this state to choose between pause
        // and start.
        viewBinding.ivPlay.isSelected = ctrl.isPlaying
        viewBinding.tvCurrentTime.text = TimeFormatter.format(ctrl.currentPosition)
        viewBinding.tvDuration.text = TimeFormatter.format(ctrl.duration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.ivPlay.setOnClickListener {
            val playerControl = renderer.playerControl
            // If the button shows playing, the tap pauses; otherwise it starts playback.
            if (viewBinding.ivPlay.isSelected) {
                playerControl.pause()
            } else {
                playerControl.start()
            }
            // Flips the state at once instead of re-reading the player; a later updateProgress
            // call overwrites it with ctrl.isPlaying.
            viewBinding.ivPlay.isSelected = !viewBinding.ivPlay.isSelected
        }
        viewBinding.tvSpeed.setOnClickListener {
            val playbackSpeed = renderer.playbackSpeed

            // Each tap creates and adds a new chooser, seeded with the current speed.
            val fragment = VideoSpeedChooseLandscapeFragment()
            // 指定初始选中的速度倍率
            fragment.speed = playbackSpeed.speed

            // The callback writes to the playbackSpeed object read at tap time, then rebuilds the
            // label text from the chosen speed.
            fragment.onSpeedChanged = { speed ->
                // 重新设置倍率
                playbackSpeed.speed = speed

                // 更新外部控制器中的倍速label
                viewBinding.tvSpeed.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(
                    fragment.requireContext(),
                    speed,
                    fragment.getString(R.string.videoPlayer_speedChoose)
                )
            }

            // Added to the parent fragment manager with no back stack entry.
            parentFragmentManager.beginTransaction()
                .add(R.id.cl_content, fragment)
                .commit()
        }
        // Resolved once at view creation from the renderer's runtime class, for PlayRender's type
        // parameter at index 0.
        val typeArgument = TypeArgumentResolver.resolve(PlayRender::class.java, renderer::class.java, 0)
        // Equality on the raw class means only an exact VideoResolutionPlayConfig match enables
        // the handler; a subclass used as the type argument falls to the else branch.
        if (typeArgument.rawType == VideoResolutionPlayConfig::class.java) {
            @Suppress("UNCHECKED_CAST")
            val finalRenderer = this.renderer as PlayRender<VideoResolutionPlayConfig>
            viewBinding.tvResolution.setOnClickListener {
                // A tap does nothing while the renderer has no play config.
                val playConfig = finalRenderer.playConfig ?: return@setOnClickListener

                val fragment = VideoResolutionSwitchLandscapeFragment()
                fragment.resolution = playConfig.videoResolution
                // 指定选中的清晰度
                fragment.currentResolution = playConfig.resolutionDefine
                // On selection, it updates the label and replaces the play config with a copy
                // carrying the new definition and the position read from playerControl at that
                // moment. It then calls start and stores the choice in DefaultSharedPreferences,
                // followed by apply.
                fragment.onResolutionChanged = {
                    // 更新清晰度label
                    viewBinding.tvResolution.setText(it.userVisibleNameRes)
                    // 切换清晰度
                    val playerControl = finalRenderer.playerControl
                    finalRenderer.playConfig =
                        playConfig.copy(resolutionDefine = it, position = playerControl.currentPosition)
                    playerControl.start()
                    // 保存清晰度偏好设置
                    val preferences = DefaultSharedPreferences(fragment.requireContext())
                    preferences.videoResolutionDefine = it
                    preferences.apply()
                }
                // This uses the same add-without-back-stack pattern as the speed chooser.
                parentFragmentManager.beginTransaction()
                    .add(R.id.cl_content, fragment)
                    .commit()
            }
        } else {
            // onViewVisibleChange sets this label's visibility again from the runtime config
            // object, independently of this type-argument check.
            viewBinding.tvResolution.visibility = View.GONE
        }
    }
}
