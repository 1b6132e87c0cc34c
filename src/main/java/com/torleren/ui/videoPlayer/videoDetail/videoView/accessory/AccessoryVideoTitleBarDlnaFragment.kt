/*
 * Builds a top title bar with a back button and a pay-type label. Unlike the landscape and
 * portrait bars, it passes ORIENTATION_UNDEFINED to the base class and has no share, audio, speed
 * or DLNA buttons. The view model comes from the activity's ViewModelStore under a fixed key, so
 * it is the same instance the other title bars of that activity read. onCreateView inflates the
 * view and onViewCreated wires the back handler, while the label is recomputed from the current
 * liveInfo each time onViewVisibleChange runs.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView.accessory

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.torleren.component_video.R
import com.torleren.component_video.databinding.FragmentAccessoryVideoTitleBarDlnaBinding
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.view.WindowInsetsPadding

class AccessoryVideoTitleBarDlnaFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_UNDEFINED) {

    /**
     * Assigned in onCreateView, so onViewVisibleChange must not run before that or this lateinit
     * access throws.
     */
    private lateinit var binding: FragmentAccessoryVideoTitleBarDlnaBinding

    /**
     * Lazy, so requireActivity() is reached only on first use, while the fragment is attached; the
     * same key in the same store returns one shared VideoViewModel.
     */
    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()
        // Reads the current value once instead of observing it, so a later change to liveInfo
        // shows up only at the next visibility change. A null anywhere in the chain, for example
        // no video_payment, falls to else and hides the label.
        when (viewModel.liveInfo.value?.info?.video_payment?.pay_type) {
            1, 3 -> {
                binding.tvPayType.run {
                    setText(R.string.videoDetail_unpaid_vipOnly) //所有会员免费
                    setTextColor(ColorStateList.valueOf(0xffffd67d.toInt()))
                    isVisible = true
                }
            }
            2 -> {
                binding.tvPayType.run {
                    setText(R.string.videoDetail_unpaid_allPay) //单独购买
                    setTextColor(ColorStateList.valueOf(0xffff7b3a.toInt()))
                    isVisible = true
                }
            }
            else -> {
                binding.tvPayType.isVisible = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAccessoryVideoTitleBarDlnaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsPadding.applyTopPaddingInsets(view)

        binding.ivBack.setOnClickListener {
            // Does nothing once the fragment is detached, since activity is then null.
            activity?.onBackPressed()
        }
    }
}
