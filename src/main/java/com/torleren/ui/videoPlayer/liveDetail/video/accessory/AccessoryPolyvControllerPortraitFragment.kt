/*
 * Portrait bottom controller overlay for a Polyv-backed player. It copies the play state, position
 * and duration into its views on each progress update. From the shared LiveViewModel's live info
 * it switches between a live layout (refresh button, no seek bar or times) and a replay layout
 * (seek bar and times). updateVisibility then applies the landscape flag set through
 * onLandscapeChanged on top of that layout. Buttons forward actions to the renderer's player
 * control, the parent Polyv fragment, a sibling PPT fragment's view or the activity's requested
 * orientation.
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
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_live.databinding.FragmentAccessoryPolyvControllerPortraitBinding
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.BasePolyvExtraMediaViewFragment
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvPlayerInfo
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.ppt.PolyvPptTouchAccessoryFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryControllerSeekBarVisibleAnimateFragment
import com.torleren.util.kotlin.findFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.view.OrientationUtils
import com.torleren.viewModel.TimeFormatter

/**
 * polyv 控制器附件竖屏实现
 */
class AccessoryPolyvControllerPortraitFragment : BaseAccessoryControllerSeekBarVisibleAnimateFragment(Gravity.BOTTOM, Configuration.ORIENTATION_PORTRAIT), LandscapeAware {

    /**
     * 返回当前播放SeekBar
     */
    override val seekBar: SeekBar get() = binding.positionSeekBar

    /**
     * The selected state of playView stands for "playing", so the click handler in onViewCreated
     * can read it back as the current state.
     */
    override fun updateProgress(control: MediaController.MediaPlayerControl) {
        super.updateProgress(control)
        binding.playView.isSelected = control.isPlaying
        binding.currentTimeText.text = TimeFormatter.format(control.currentPosition)
        binding.durationText.text = TimeFormatter.format(control.duration)
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // 未获取到直播信息时按直播处理
        val isLiving = viewModel.liveInfo.value?.isLiving != false
        binding.refreshView.visibility = if (isLiving) View.VISIBLE else View.GONE
        binding.positionSeekBar.visibility = if (isLiving) View.GONE else View.VISIBLE
        binding.currentTimeText.visibility = if (isLiving) View.GONE else View.VISIBLE
        binding.durationText.visibility = if (isLiving) View.GONE else View.VISIBLE
        // enablePpt is read only when playConfig is a PolyvPlayerInfo; any other config type or a
        // null config hides the PPT button.
        val isNeedPpt = (renderer.playConfig as? PolyvPlayerInfo)?.enablePpt == true
        binding.pptView.isVisible = isNeedPpt
        // Called last so the landscape check can hide refreshView again after it was made visible
        // above.
        updateVisibility()
    }

    /**
     * Stays false until the host calls onLandscapeChanged, so the portrait controls show at first.
     */
    private var isLandscape: Boolean = false

    override fun onLandscapeChanged(isLandscape: Boolean) {
        this.isLandscape = isLandscape
        updateVisibility()
    }

    /**
     * 更新相关视图的显示
     */
    fun updateVisibility() {
        binding.playView.isVisible = !isLandscape()
        // refreshView is hidden in landscape or when live info says explicitly not living; a
        // missing liveInfo keeps it shown, matching the rule in onViewVisibleChange.
        binding.refreshView.isGone = isLandscape() || viewModel.liveInfo.value?.isLiving == false
    }

    override fun isLandscape(): Boolean = isLandscape

    private lateinit var binding: FragmentAccessoryPolyvControllerPortraitBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessoryPolyvControllerPortraitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.playView.setOnClickListener {
            val control = renderer.playerControl
            // The selected flag is flipped right away instead of waiting for the next
            // updateProgress, so a second tap sends the opposite command.
            if (binding.playView.isSelected) control.pause() else control.start()
            binding.playView.isSelected = !binding.playView.isSelected
        }
        binding.refreshView.setOnClickListener {
            (parentFragment as? BasePolyvExtraMediaViewFragment)?.loadLiveInfo()
        }
        binding.pptView.setOnClickListener {
            parentFragmentManager.fragments.filterIsInstance<PolyvPptTouchAccessoryFragment>().firstOrNull()?.view?.apply {
                // 切换ppt视图的显示/隐藏
                visibility = if (visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
        binding.languageSwitchText.setOnClickListener {
            findFragment(this, BasePolyvExtraMediaViewFragment::class.java)?.toggleTranslation()
        }

        binding.fullScreenView.setOnClickListener {
            // When OrientationUtils.isReversed reports true the request is user portrait,
            // otherwise sensor landscape.
            requireActivity().requestedOrientation = if (OrientationUtils.isReversed(requireActivity())) {
                ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
        }
        // 更新子视图的显示
        updateVisibility()
    }

    /**
     * 当前关联的[LiveViewModel]，ViewModel生命周期与宿主Activity绑定。
     */
    val viewModel by lazy {
        // The key is the same one LimitHintAccessoryFragment uses, so both fragments get one
        // LiveViewModel instance from the activity's store.
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }
}
