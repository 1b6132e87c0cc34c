/*
 * Shows a top title bar over the live player with a back button, a share button, a living label
 * and a pay-type label. The buttons are wired once in onViewCreated. The labels are re-read from
 * the activity-wide LiveViewModel each time the base class reports a visibility change. Because
 * binding is assigned in onCreateView, such a visibility change must not arrive before the view is
 * inflated.
 */
package com.torleren.ui.videoPlayer.liveDetail.video.accessory

import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.torleren.bean.liveTopic.LiveAlbum
import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentAccessoryLiveTitleBarDlnaBinding
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.util.kotlin.getDefaultFactoryProducer
import com.torleren.view.WindowInsetsPadding

class AccessoryLiveTitleBarDlnaFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_UNDEFINED) {

    /**
     * Lazy because requireActivity only works once the fragment is attached. Asking the activity's
     * store with this fixed key returns the same LiveViewModel instance to every fragment of the
     * activity that uses the same key.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(
            requireActivity().viewModelStore,
            getDefaultFactoryProducer().invoke()
        ).get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }
    /**
     * Assigned only in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAccessoryLiveTitleBarDlnaBinding

    /**
     * Reads liveInfo once instead of observing it, so the labels show the data as it was at the
     * last visibility change.
     */
    override fun onViewVisibleChange() {
        super.onViewVisibleChange()

        val liveInfo = viewModel.liveInfo.value

        // A null liveInfo or a null isLiving gives null, and null != false is true, so the label
        // stays visible unless isLiving is explicitly false.
        binding.livingText.visibility = if (liveInfo?.isLiving != false) View.VISIBLE else View.GONE

        // Values 1 and 3 share one text and 2 has its own. Any other value, or a missing liveInfo
        // or livePay, hides the label.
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
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAccessoryLiveTitleBarDlnaBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsPadding.applyTopPaddingInsets(view)

        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.shareButton.setOnClickListener {
            // A tap before liveInfo has loaded does nothing.
            val liveInfo = viewModel.liveInfo.value ?: return@setOnClickListener

            // The liveAlbum intent extra is optional and reaches the dialog factory as null when
            // the intent lacks it or there is no activity.
            VideoPictureShareFactory.createLiveShareDialog(liveInfo, activity?.intent?.getParcelableExtra<LiveAlbum>("liveAlbum"))
                .show(childFragmentManager, "")
        }
    }
}
