/*
 * Builds the portrait top bar, which adds a playback-speed control to the back, audio and DLNA
 * buttons and the pay-type label; it has no share button. Pay state comes from the VideoViewModel
 * shared under a fixed key in the activity's ViewModelStore. Speed state comes from
 * renderer.playbackSpeed, which is inherited from the base class. onViewVisibleChange refreshes
 * every derived view from those two sources, while onViewCreated wires the click handlers once;
 * both need viewBinding, which onCreateView sets first. The class is open and the binding is
 * public so subclasses can reach the views.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentAccessoryVideoTitleBarPortraitBinding
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.videoDetail.installer.dlna.SohuFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChoosePortraitDialog
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.findParentByType
import com.torleren.view.WindowInsetsPadding
import app.launcher.ComponentSwitcher

/**
 * 竖屏时，顶部操作栏.
 */
open class AccessoryVideoTitleBarPortraitFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_PORTRAIT) {

    /**
     * Set in onCreateView and read by every other method here.
     */
    lateinit var viewBinding: FragmentAccessoryVideoTitleBarPortraitBinding

    /**
     * Created on first access, so requireActivity() must not be reached before the fragment is
     * attached.
     */
    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // A null anywhere in this chain, for example liveInfo not yet loaded, lands in else and
        // hides the label; pay types 1 and 3 share the vipOnly text and color.
        when (viewModel.liveInfo.value?.info?.video_payment?.pay_type) {
            1, 3 -> {
                viewBinding.payTypeText.run {
                    setText(R.string.videoDetail_unpaid_vipOnly) //所有会员免费
                    setTextColor(ColorStateList.valueOf(0xffffd67d.toInt()))
                    isVisible = true
                }
            }
            2 -> {
                viewBinding.payTypeText.run {
                    setText(R.string.videoDetail_unpaid_allPay) //单独购买
                    setTextColor(ColorStateList.valueOf(0xffff7b3a.toInt()))
                    isVisible = true
                }
            }
            else -> {
                viewBinding.payTypeText.isVisible = false
            }
        }

        // The controller is fetched again on each visibility change rather than cached, so the
        // label shows the speed it holds at that moment.
        val speedController = renderer.playbackSpeed
        // Both the speed icon and the speed text follow this one flag. The text is still set from
        // speed even when both are hidden.
        val isSpeedChangeable = speedController.isSpeedChangeable
        viewBinding.speedIcon.isVisible = isSpeedChangeable
        viewBinding.speedText.isVisible = isSpeedChangeable
        viewBinding.speedText.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), speedController.speed, null)

        // Shown only when a parent EnterTypeListener is found, so the click handler below has
        // someone to call.
        viewBinding.audioIcon.isVisible = findParentByType(this, EnterTypeListener::class.java) != null

        viewBinding.dlnaIcon.isVisible = ComponentSwitcher.isSdkKeyPresent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryVideoTitleBarPortraitBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsPadding.applyTopPaddingInsets(view)

        viewBinding.backIcon.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.speedIcon.setOnClickListener {
            val speedController = renderer.playbackSpeed
            // The dialog opens at the current speed. The picked value is stored and the label
            // updated at once, because otherwise the text is refreshed only on a visibility
            // change.
            VideoSpeedChoosePortraitDialog(requireContext(), speedController.speed) {
                speedController.speed = it
                // The label is formatted from the picked value it rather than by reading the
                // controller back.
                viewBinding.speedText.text = VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), it, null)
            }.show()
        }
        viewBinding.audioIcon.setOnClickListener {
            // Looked up again at click time; with no parent, the tap is ignored.
            findParentByType(this, EnterTypeListener::class.java)?.onEnterType(EnterTypeListener.ENTER_TYPE_FLOAT_CHECK)
        }
        viewBinding.dlnaIcon.setOnClickListener {
            SohuFloatWindowInterfaceDlnaLauncherFragment.show(requireActivity())
        }

        // Sets the initial state from the flag; onViewVisibleChange later sets the same value
        // through isVisible.
        viewBinding.dlnaIcon.isGone = !ComponentSwitcher.isSdkKeyPresent
    }
}
