/*
 * Builds the landscape top bar, which has back, audio, share and DLNA buttons plus the same
 * pay-type label as the other title bars. Its state comes from the VideoViewModel shared through
 * the activity's ViewModelStore under a fixed key. onViewVisibleChange re-reads that state and
 * also checks again whether an EnterTypeListener parent exists and whether ComponentSwitcher
 * reports the SDK key. Click handlers are wired once in onViewCreated, after onCreateView has set
 * viewBinding. The class is open and the binding is public so a subclass can reach the views.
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
import com.torleren.component_video.databinding.FragmentAccessoryVideoTitleBarLandscapeBinding
import com.torleren.ui.share.VideoPictureShareFactory
import com.torleren.ui.videoPlayer.installer.EnterTypeListener
import com.torleren.ui.videoPlayer.videoDetail.installer.dlna.SohuFloatWindowInterfaceDlnaLauncherFragment
import com.torleren.ui.videoPlayer.videoDetail.livedata.VideoViewModel
import com.torleren.ui.videoPlayer.videoView.accessory.controller.BaseAccessoryVisibleAnimateFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.util.kotlin.findParentByType
import com.torleren.view.WindowInsetsPadding
import app.launcher.ComponentSwitcher

/**
 * 横屏时，顶部操作栏.
 */
open class AccessoryVideoTitleBarLandscapeFragment : BaseAccessoryVisibleAnimateFragment(Gravity.TOP, Configuration.ORIENTATION_LANDSCAPE) {

    /**
     * Assigned in onCreateView; touching it earlier throws.
     */
    lateinit var viewBinding: FragmentAccessoryVideoTitleBarLandscapeBinding

    private val viewModel: VideoViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", VideoViewModel::class.java)
    }

    override fun onViewVisibleChange() {
        super.onViewVisibleChange()

        // Hidden when findParentByType finds no EnterTypeListener, which keeps the button from
        // showing when its click handler would have no one to call.
        viewBinding.ivAudio.isVisible = findParentByType(this, EnterTypeListener::class.java) != null

        // Uses the same mapping as the portrait and DLNA bars: 1 or 3 shows the vipOnly text, 2
        // shows the allPay text, and anything else, including null, hides the label.
        when (viewModel.liveInfo.value?.info?.video_payment?.pay_type) {
            1, 3 -> {
                viewBinding.tvPayType.run {
                    setText(R.string.videoDetail_unpaid_vipOnly) //所有会员免费
                    setTextColor(ColorStateList.valueOf(0xffffd67d.toInt()))
                    isVisible = true
                }
            }
            2 -> {
                viewBinding.tvPayType.run {
                    setText(R.string.videoDetail_unpaid_allPay) //单独购买
                    setTextColor(ColorStateList.valueOf(0xffff7b3a.toInt()))
                    isVisible = true
                }
            }
            else -> {
                viewBinding.tvPayType.isVisible = false
            }
        }

        // Refreshed on every visibility change, so a change in the flag after onViewCreated is
        // picked up here.
        viewBinding.ivDlna.isVisible = ComponentSwitcher.isSdkKeyPresent
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentAccessoryVideoTitleBarLandscapeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsPadding.applyTopPaddingInsets(view)

        viewBinding.ivBack.setOnClickListener {
            activity?.onBackPressed()
        }
        viewBinding.ivAudio.setOnClickListener {
            // The parent is searched for again at click time; if none is found, the tap does
            // nothing.
            findParentByType(this, EnterTypeListener::class.java)?.onEnterType(EnterTypeListener.ENTER_TYPE_FLOAT_CHECK)
        }

        viewBinding.ivShare.setOnClickListener {
            // No dialog is shown while liveInfo or its info is still null.
            viewModel.liveInfo.value?.info?.let {
                VideoPictureShareFactory.createVideoShareDialog(it).show(childFragmentManager, "")
            }
        }
        viewBinding.ivDlna.setOnClickListener {
            SohuFloatWindowInterfaceDlnaLauncherFragment.show(requireActivity())
        }

        // Has the same effect as setting isVisible to the flag, so the button's first state
        // matches what onViewVisibleChange later sets.
        viewBinding.ivDlna.isGone = !ComponentSwitcher.isSdkKeyPresent
    }

}
