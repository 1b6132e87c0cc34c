/*
 * Drives the landscape bottom control bar of a live detail screen, covering play/pause, refresh,
 * the seek bar with time labels, a playback speed picker and a danmaku send entry. The base class
 * calls updateProgress with the player control to resync play state and times. It calls
 * onViewVisibleChange when the bar appears or hides, and the live flag in the activity-shared
 * LiveViewModel then decides which controls show. Click handlers wired in onViewCreated act on the
 * base class's renderer, and the danmaku entry follows a watched preference.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import com.torleren.app.LiveSendCommentDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryLiveControllerLandscapeBinding
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.liveDetail.BaseIjkLiveDetailActivity
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.render.IjkRenderFragment
import com.torleren.util.DurationFormatter
import com.torleren.util.ToastUtil
import com.torleren.util.VipBadgeRenderer
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.sp.watchDelegatePropertyChange
import com.torleren.viewModel.TimeFormatter
import com.alibaba.android.arouter.launcher.ARouter

class AccessoryLiveControllerLandscapeFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, Configuration.ORIENTATION_LANDSCAPE) {

    // 与所在 Activity 共享的详情 ViewModel
    private val viewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer.invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    /**
     * Set in onCreateView; seekBar and every handler read it, so touching them before the view
     * exists throws.
     */
    private lateinit var binding: FragmentAccessoryLiveControllerLandscapeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAccessoryLiveControllerLandscapeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override val seekBar: SeekBar get() = binding.positionSeekBar

    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        // Keeps selected equal to isPlaying, which the play icon click handler treats as meaning
        // "playing".
        binding.playIcon.isSelected = control.isPlaying
        binding.currentTimeText.text = TimeFormatter.format(control.currentPosition)
        binding.durationText.text = TimeFormatter.format(control.duration)
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // Until liveInfo has a value the stream counts as live, so the bar starts in live mode:
        // refresh shown, seek bar and times hidden.
        val isLiving = viewModel.liveInfo.value?.isLiving ?: true
        // The speed label shows only when the renderer allows speed changes and the stream is not
        // live.
        binding.speedText.visibility =
            if (renderer.playbackSpeed.isSpeedChangeable && !isLiving) View.VISIBLE else View.GONE
        binding.speedText.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(
            requireContext(),
            renderer.playbackSpeed.speed,
            getString(R.string.videoPlayer_speedChoose)
        )
        binding.refreshIcon.visibility = if (isLiving) View.VISIBLE else View.GONE
        binding.positionSeekBar.visibility = if (isLiving) View.GONE else View.VISIBLE
        binding.currentTimeText.visibility = if (isLiving) View.GONE else View.VISIBLE
        binding.durationText.visibility = if (isLiving) View.GONE else View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so the watcher ends with the view; it shows or hides the
        // danmaku entry as livingDanmakuVisible changes.
        DefaultSharedPreferences(requireContext()).watchDelegatePropertyChange(
            viewLifecycleOwner,
            DefaultSharedPreferences::livingDanmakuVisible
        ) {
            binding.addDanmakuInclude.run {
                if (it) {
                    root.visibility = View.VISIBLE
                } else {
                    root.visibility = View.GONE
                }
            }
        }
        // 绑定弹幕发送
        binding.addDanmakuInclude.root.setOnClickListener {
            val user = AppServiceLocator.userHolder.currentUser
            // With no current user the login route opens instead of the dialog.
            if (user == null) {
                ARouter.getInstance().build("/user/loginGateway").navigation()
            } else {
                val dialog = LiveSendCommentDialog(requireContext(), true).apply {
                    setHintRes(R.string.live_sendDanmaku_hint)
                }
                dialog.setCallback { _, msg ->
                    if (!msg.isNullOrEmpty()) {
                        val chat = (activity as? BaseIjkLiveDetailActivity)?.chatRoom
                        // sent is true only if the activity is a BaseIjkLiveDetailActivity with a
                        // non-null chat room whose sendMessage returns true. The message carries
                        // the player position formatted by DurationFormatter.formatSeconds.
                        val sent = chat?.sendMessage(
                            msg,
                            1,
                            DurationFormatter.formatSeconds(renderer.playerControl.currentPosition)
                        ) == true
                        // On failure the dialog stays open so the text is kept for another try.
                        if (sent) dialog.dismiss() else ToastUtil.toast(requireContext(), "内容发送失败")
                    } else {
                        ToastUtil.toast(requireContext(), "msg为空")
                    }
                }
                dialog.show()
            }
        }
        // 设置徽章
        val drawable =
            VipBadgeRenderer.getUserBadgeDrawable(requireContext(), AppServiceLocator.userHolder.currentUser, true)
        binding.addDanmakuInclude.vipLevel.run {
            visibility = if (drawable != null) View.VISIBLE else View.GONE
            setImageDrawable(drawable)
        }

        binding.playIcon.setOnClickListener {
            val playerControl = renderer.playerControl
            if (binding.playIcon.isSelected) {
                playerControl.pause()
            } else {
                playerControl.start()
            }
            // Flipped at once so the icon matches the action before the next updateProgress
            // resyncs it.
            binding.playIcon.isSelected = !binding.playIcon.isSelected
        }
        binding.refreshIcon.setOnClickListener {
            (renderer as? IjkRenderFragment)?.reloadPlayback()
            renderer.playerControl.start()
        }
        binding.speedText.setOnClickListener {
            val speedController = renderer.playbackSpeed
            val fragment = VideoSpeedChooseLandscapeFragment().run {
                speed = speedController.speed
                // Writes the chosen speed back to the renderer and relabels the button with the
                // same formatter onViewVisibleChange uses.
                onSpeedChanged = { speed ->
                    speedController.speed = speed
                    binding.speedText.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), speed, getString(R.string.videoPlayer_speedChoose))
                }
                this
            }
            // The picker is added over the cl_content container through the parent fragment
            // manager, not swapped in for what is there.
            parentFragmentManager.beginTransaction()
                .add(R.id.cl_content, fragment)
                .commit()
        }
    }
}
