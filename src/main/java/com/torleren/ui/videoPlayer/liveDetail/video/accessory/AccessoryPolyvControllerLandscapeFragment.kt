/*
 * Landscape playback controller for the live room. It shows play/pause, a seek bar and time labels
 * for replays, a refresh button for live streams, plus a speed chooser, a translation toggle and a
 * danmaku entry. The live or replay layout is chosen in onViewVisibleChange from the
 * activity-scoped LiveViewModel. The hidden state arrives through ControlsHideable, is kept in a
 * field, and is applied by updateOverlayVisibility. Playback control and speed both come from the
 * inherited renderer.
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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.app.LiveSendCommentDialog
import com.torleren.base.app.AppServiceLocator
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryPolyvControllerLandscapeBinding
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.videoPlayer.liveDetail.BaseIjkLiveDetailChatClientActivity
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvExtraMediaViewFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.util.DurationFormatter
import com.torleren.util.ToastUtil
import com.torleren.util.VipBadgeRenderer
import com.torleren.util.kotlin.findParentFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.sp.watchDelegatePropertyChange
import com.torleren.viewModel.TimeFormatter
import controls.ControlsHideable
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 直播间横屏模式播放控制器
 */
class AccessoryPolyvControllerLandscapeFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(
    Gravity.BOTTOM, Configuration.ORIENTATION_LANDSCAPE), ControlsHideable {

    /**
     * Can be set before the view exists, so it is stored here and applied once the binding is
     * ready.
     */
    private var controlsHidden = false

    private lateinit var binding: FragmentAccessoryPolyvControllerLandscapeBinding
    /**
     * Scoped to the activity's viewModelStore under a fixed key, so this fragment gets the same
     * instance as anything else asking that store for this key and class.
     */
    private val liveViewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    override fun setControlsHidden(hidden: Boolean) {
        controlsHidden = hidden
        // Without this guard, a call made before onCreateView would touch an uninitialized
        // lateinit binding and throw.
        if (::binding.isInitialized) updateOverlayVisibility()
    }

    override fun getControlsHidden(): Boolean {
        return controlsHidden
    }

    override val seekBar: SeekBar
        get() = binding.positionSeekBar

    override fun updateProgress(mediaPlayer: MediaController.MediaPlayerControl) {
        super.updateProgress(mediaPlayer)
        // The selected state mirrors isPlaying, and the click handler uses it to decide between
        // pause and start.
        binding.playButton.isSelected = mediaPlayer.isPlaying


        //更新进度时，更新进度相关的
        binding.currentTimeText.text = TimeFormatter.format(mediaPlayer.currentPosition)
        binding.durationText.text = TimeFormatter.format(mediaPlayer.duration)
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        val liveInfo = liveViewModel.liveInfo.value
        // A missing liveInfo is treated as live; only a loaded liveInfo with isLiving false
        // switches to replay mode.
        val isLiveMode = liveInfo == null || liveInfo.isLiving
        //可见时，更新速度按钮文字
        binding.speedText.isVisible = renderer.playbackSpeed.isSpeedChangeable && !isLiveMode
        binding.speedText.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(
            requireContext(),
            renderer.playbackSpeed.speed,
            getString(R.string.videoPlayer_speedChoose)
        )
        // Live mode shows refresh and hides seeking; replay mode does the reverse, leaving refresh
        // GONE.
        binding.refreshButton.isVisible = isLiveMode
        binding.positionSeekBar.isVisible = !isLiveMode
        binding.currentTimeText.isVisible = !isLiveMode
        binding.durationText.isVisible = !isLiveMode
        // Must run after the refresh visibility above is set, because updateOverlayVisibility
        // leaves a GONE refresh button untouched.
        updateOverlayVisibility()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessoryPolyvControllerLandscapeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val addDanmakuBinding = binding.addDanmakuBinding

        val vipBadgeDrawable =
            VipBadgeRenderer.getUserBadgeDrawable(requireContext(), AppServiceLocator.userHolder.currentUser, true)
        addDanmakuBinding.vipLevel.isVisible = vipBadgeDrawable != null
        addDanmakuBinding.vipLevel.setImageDrawable(vipBadgeDrawable)

        binding.playButton.setOnClickListener {
            val mediaController = renderer.playerControl
            if (it.isSelected) {
                mediaController.pause()
            } else {
                mediaController.start()
            }
            // Flips the icon right away instead of waiting for the next updateProgress, which
            // resyncs it with isPlaying.
            it.isSelected = !it.isSelected
        }


        // The danmaku entry follows the preference while the view lifecycle is active.
        DefaultSharedPreferences(requireContext()).watchDelegatePropertyChange(
            viewLifecycleOwner,
            DefaultSharedPreferences::livingDanmakuVisible
        ) {
            addDanmakuBinding.root.isVisible = it
        }
        addDanmakuBinding.root.setOnClickListener {

            // With no logged-in user, the tap routes to the login gateway instead of opening the
            // dialog.
            if (AppServiceLocator.userHolder.currentUser == null) {
                ARouter.getInstance()
                    .build("/user/loginGateway")
                    .navigation()
            } else {
                val sendCommentDialog = LiveSendCommentDialog(requireContext(), true)

                sendCommentDialog.setHintRes(R.string.live_sendDanmaku_hint)
                sendCommentDialog.setCallback { dialog, msg ->
                    if (!msg.isNullOrEmpty()) {
                        val chatClientActivity = this.activity as? BaseIjkLiveDetailChatClientActivity
                        // Sends with type 1 and the current position formatted as seconds; if the
                        // activity is not a chat client or has no chatRoom, the result is false
                        // and a failure toast appears.
                        val isSuccessful =
                            chatClientActivity?.chatRoom?.sendMessage(msg, 1, DurationFormatter.formatSeconds(renderer.playerControl.currentPosition)) == true
                        if (isSuccessful) {
                            sendCommentDialog.dismiss()
                        } else {
                            ToastUtil.show(requireContext(), "内容发送失败")
                        }

                    } else {
                        // An empty message only shows a toast and leaves the dialog open.
                        ToastUtil.show(requireContext(), "msg为空")
                    }
                }
                sendCommentDialog.show()
            }
        }
        binding.refreshButton.setOnClickListener {
            (parentFragment as? BasePolyvExtraMediaViewFragment)?.loadLiveInfo()
        }
        binding.languageSwitchText.setOnClickListener {
            // Unlike the refresh button, which checks only the direct parentFragment, this looks
            // the fragment up through findParentFragment.
            this.findParentFragment(BasePolyvExtraMediaViewFragment::class.java)?.toggleTranslation()
        }

        binding.speedText.setOnClickListener {
            val controller = renderer.playbackSpeed

            val speedChooseView = VideoSpeedChooseLandscapeFragment()
            speedChooseView.speed = controller.speed
            // Each choice writes the new speed to the renderer and refreshes the label with the
            // chooser's own context.
            speedChooseView.onSpeedChanged = {
                controller.speed = it
                binding.speedText.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(
                    speedChooseView.requireContext(),
                    it,
                    speedChooseView.getString(R.string.videoPlayer_speedChoose)
                )
            }
            // Added into cl_content through the parent's manager with no back stack entry.
            parentFragmentManager.beginTransaction().add(R.id.cl_content, speedChooseView).commit()
        }
        // Applies any hidden state that was set before the view was created.
        updateOverlayVisibility()
    }

    // 调整播放按钮与刷新按钮的可见性
    private fun updateOverlayVisibility() {
        binding.playButton.isInvisible = controlsHidden
        // In replay mode the refresh button is GONE, so hiding or showing the controls keeps it
        // GONE instead of switching it between INVISIBLE and VISIBLE.
        if (binding.refreshButton.visibility != View.GONE) {
            binding.refreshButton.isInvisible = controlsHidden
        }
    }

}
