/*
 * Shows the landscape title bar of the live player: back, share, a danmaku toggle, a Dlna button,
 * and labels for living state, view count and pay type. On each visibility change reported by the
 * base class, it copies the shared LiveViewModel data and the stored danmaku flag into the views.
 * onViewCreated wires the listeners once. The checkbox writes its state straight back to
 * DefaultSharedPreferences, so the stored flag and the checkbox follow each other.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.content.res.Configuration
import android.view.Gravity
import com.torleren.bean.video.LiveDetailInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryLiveTitleBarLandscapeBinding
import com.torleren.module.DefaultSharedPreferences
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.liveDetail.installer.dlna.LiveFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.view.WindowInsetsPadding
import app.launcher.ComponentSwitcher

class AccessoryLiveTitleBarLandscapeFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_LANDSCAPE) {

    /**
     * Lazy so that requireContext is only called after the fragment is attached.
     */
    private val preferences: DefaultSharedPreferences by lazy {
        DefaultSharedPreferences(requireContext())
    }
    /**
     * Uses the same key and activity store as AccessoryLiveTitleBarDlnaFragment, so both read one
     * LiveViewModel instance.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            defaultFactoryProducer.invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }
    private lateinit var binding: FragmentAccessoryLiveTitleBarLandscapeBinding

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()

        // If this changes the checked state, the listener set in onViewCreated fires and saves the
        // same value back. If the state is unchanged, no callback runs.
        binding.danmakuCheckBox.isChecked = preferences.livingDanmakuVisible

        val liveInfo = viewModel.liveInfo.value

        // Only an explicit isLiving of false hides the label; a null liveInfo or a null isLiving
        // keeps it shown.
        binding.livingText.visibility = if (liveInfo?.isLiving != false) View.VISIBLE else View.GONE
        // When liveInfo has not loaded, a null count is passed into the format string.
        binding.liveText.text = getString(R.string.view_videoHelper_live_count, liveInfo?.viewcounter)

        // Same mapping as the Dlna title bar: 1 and 3 share the vipOnly text, 2 uses the allPay
        // text, and anything else hides the label.
        when (liveInfo?.livePay?.pay_type) {
            1, 3 -> {
                binding.payTypeText.setText(R.string.liveDetail_unpaid_vipOnly)
                binding.payTypeText.visibility = View.VISIBLE
            }
            2 -> {
                binding.payTypeText.setText(R.string.liveDetail_unpaid_allPay)
                binding.payTypeText.visibility = View.VISIBLE
            }
            else -> {
                binding.payTypeText.visibility = View.GONE
            }
        }

        // 全屏且有投屏
        binding.dlnaButton.visibility = if (ComponentSwitcher.isSdkKeyPresent) View.VISIBLE else View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return FragmentAccessoryLiveTitleBarLandscapeBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsPadding.applyTopPaddingInsets(view)

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.danmakuCheckBox.setOnCheckedChangeListener { _, isChecked ->
            preferences.livingDanmakuVisible = isChecked
            // The flag is applied on every toggle, and onViewVisibleChange reads it back into the
            // checkbox on the next visibility change.
            preferences.apply()
        }

        binding.shareButton.setOnClickListener {
            // A tap before liveInfo has loaded does nothing.
            val liveInfo = viewModel.liveInfo.value ?: return@setOnClickListener
            VideoPictureShareFactory.createLiveShareDialog(liveInfo, activity?.intent?.getParcelableExtra<LiveAlbum>("liveAlbum"))
                .show(childFragmentManager, "")
        }

        binding.dlnaButton.setOnClickListener {
            LiveFloatWindowInterfaceDlnaLauncherFragment.launchDefault<LiveDetailInfo>(requireActivity())
        }

        // Set here as well so the button is already correct before the first visibility change
        // checks the same flag again.
        binding.dlnaButton.visibility = if (ComponentSwitcher.isSdkKeyPresent) View.VISIBLE else View.GONE
    }
}
