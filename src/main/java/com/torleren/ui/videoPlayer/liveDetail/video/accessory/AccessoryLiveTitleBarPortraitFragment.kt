/*
 * Runs the portrait top bar that sits over the live detail player: it inflates its binding, wires
 * up the back, danmaku, speed, share and DLNA controls, and refreshes their state on each
 * visibility change reported by the base class. The danmaku flag is kept in
 * DefaultSharedPreferences. Live status and pay type come from the activity-scoped LiveViewModel.
 * onCreateView must run before onViewCreated and onViewVisibleChange, since both read the lateinit
 * binding.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.content.res.Configuration
import com.torleren.bean.video.LiveDetailInfo
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryLiveTitleBarPortraitBinding
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.liveDetail.installer.dlna.LiveFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChooseLandscapeFragment
import com.torleren.ui.videoPlayer.videoView.accessory.controller.VideoSpeedChoosePortraitDialog
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.view.WindowInsetsPadding
import app.launcher.ComponentSwitcher

class AccessoryLiveTitleBarPortraitFragment : BaseAccessoryVisibleAnimateFragment(
    Gravity.TOP,
    Configuration.ORIENTATION_PORTRAIT
) {

    private lateinit var binding: FragmentAccessoryLiveTitleBarPortraitBinding

    private val preferences by lazy { DefaultSharedPreferences(requireContext()) }

    /**
     * Fetched from the activity's store under an explicit key, so it is the same instance as any
     * other fetch with this key and class. It is lazy because requireActivity only works once the
     * fragment is attached.
     */
    private val liveViewModel by lazy { ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer.invoke()).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessoryLiveTitleBarPortraitBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsPadding.applyTopPaddingInsets(view)

        // 后退
        binding.backButton.setOnClickListener { activity?.onBackPressed() }
        // 弹幕
        binding.danmakuCheckBox.setOnCheckedChangeListener { _, isChecked ->
            preferences.livingDanmakuVisible = isChecked
            preferences.apply()
        }

        // 倍速
        binding.speedButton.setOnClickListener {
            // The dialog opens at the current speed. Its callback writes the choice to the
            // controller, then builds the label from the controller's speed rather than from the
            // raw choice.
            val speedController = renderer.playbackSpeed
            VideoSpeedChoosePortraitDialog(requireContext(), speedController.speed) { choose ->
                speedController.speed = choose
                binding.speedText.text =
                    VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), speedController.speed, null)
            }.show()
        }
        // 分享
        binding.shareButton.setOnClickListener {
            // Sharing does nothing until live info has loaded. The album comes from the activity
            // intent extra "liveAlbum" and may be null.
            val liveDetailInfo = liveViewModel.liveInfo.value ?: return@setOnClickListener
            val liveAlbum = activity?.intent?.getParcelableExtra<LiveAlbum>("liveAlbum")
            VideoPictureShareFactory.createLiveShareDialog(liveDetailInfo, liveAlbum)
                .show(childFragmentManager, "")
        }
        // DLNA
        binding.dlnaButton.setOnClickListener {
            LiveFloatWindowInterfaceDlnaLauncherFragment.launchDefault<LiveDetailInfo>(requireActivity())
        }
        // The same check runs again in onViewVisibleChange, so the button follows
        // ComponentSwitcher.isSdkKeyPresent each time visibility changes.
        binding.dlnaButton.isVisible = ComponentSwitcher.isSdkKeyPresent
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // Reloaded from preferences on each visibility change, so the checkbox matches the stored
        // flag.
        binding.danmakuCheckBox.isChecked = preferences.livingDanmakuVisible

        val liveDetailInfo = liveViewModel.liveInfo.value

        // 没有详情时按直播中处理
        val isLiving = !((liveDetailInfo != null) && !liveDetailInfo.isLiving)

        val speedChangeable = renderer.playbackSpeed.isSpeedChangeable
        val speedVisible = speedChangeable && !isLiving
        binding.speedButton.isVisible = speedVisible
        binding.speedText.isVisible = speedVisible
        binding.speedText.text =
            VideoSpeedChooseLandscapeFragment.formatSpeedLabel(requireContext(), renderer.playbackSpeed.speed, null)

        binding.livingText.isVisible = isLiving

        val payTypeText = binding.payTypeText
        val livePay = liveDetailInfo?.livePay
        // Pay type 1 or 3 shows the VIP-only label and 2 shows the all-pay label. Any other value,
        // or missing info or livePay, hides the label.
        when (livePay?.pay_type) {
            1, 3 -> {
                with(payTypeText) {
                    setText(R.string.liveDetail_unpaid_vipOnly)
                    isVisible = true
                }
            }
            2 -> {
                with(payTypeText) {
                    setText(R.string.liveDetail_unpaid_allPay)
                    isVisible = true
                }
            }
            else -> {
                payTypeText.isVisible = false
            }
        }

        binding.dlnaButton.isVisible = ComponentSwitcher.isSdkKeyPresent
    }

}
