/*
 * Shows the header of the vertical live screen: cover, title and viewer count from the live
 * detail, a back button that finishes the host activity, and a tappable header that opens the
 * teacher dialog. The LiveViewModel comes from the activity's ViewModelStore under a fixed key, so
 * it is the same instance the notice fragment reads under that key. The dialog's prepareShare hook
 * calls startFloatWindow. That method either starts the floating video service directly or first
 * sends the user to the overlay permission screen.
 */
package com.torleren.ui.videoPlayer.verticalLive.accessories

import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.torleren.component_live.R
import com.torleren.component_live.databinding.FragmentVerticalLiveHandBinding
import com.torleren.services.video.FloatVideoWindowService
import com.torleren.services.video.PolyvLiveFloatModel
import com.torleren.services.video.PolyvLivingFloatVideoLayout
import com.torleren.ui.DrawOverlayPermissionRequestActivity
import com.torleren.ui.videoPlayer.liveDetail.livedata.LiveViewModel
import com.torleren.ui.videoPlayer.verticalLive.LiveVerticalTeacherDialog
import com.torleren.ui.videoPlayer.videoView.accessory.BaseAccessoryFragment
import com.torleren.util.kotlin.defaultFactoryProducer
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.setPaddingTop

import kotlin.math.ceil

/**
 * 竖屏直播Header
 */
class VerticalLiveHandFragment : BaseAccessoryFragment() {

    private lateinit var viewBinding: FragmentVerticalLiveHandBinding

    /**
     * Resolved on first use; requireActivity throws if that happens while the fragment is
     * detached.
     */
    private val viewModel: LiveViewModel by lazy {
        ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer())
            .get("com.torleren.ui.videoPlayer.DetailViewModel", LiveViewModel::class.java)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        activity?.finish()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun showTeacherDialog(view: View) {
        // Until live detail has loaded, a tap on the header does nothing.
        val data = viewModel.liveInfo.value ?: return
        object : LiveVerticalTeacherDialog(requireContext(), data) {
            override fun prepareShare() {
                startFloatWindow()
            }
        }.show()
    }

    /**
     * 开启悬浮窗（小窗口）
     */
    private fun startFloatWindow() {

        val liveDetailInfo = viewModel.liveInfo.value ?: return

        // Only a detail with platform 2 that is currently living gets a floating window; any other
        // detail returns silently.
        if (liveDetailInfo.platform != 2 || !liveDetailInfo.isLiving) {
            // 不支持的类型
            return
        }

        val intent = FloatVideoWindowService.createStartIntent(
            activity,
            liveDetailInfo,
            0,
            1F,
            PolyvLivingFloatVideoLayout::class.java,
            PolyvLiveFloatModel::class.java,
            requireActivity().intent
        )

        // Drawing overlays needs a runtime grant from Android 6.0 (M) on; below M, or once
        // granted, the service is started directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            // With the flag off and no permission, nothing is started and the user gets no prompt.
            if (DrawOverlayPermissionRequestActivity.SHOULD_REQUEST_DRAW_OVERLAY) {
                // The service intent is passed to the permission activity, which receives it along
                // with the request, and the launch is posted 100 ms later rather than run at once.
                postDelayedIfAlive(Runnable {
                    startActivity(DrawOverlayPermissionRequestActivity.createIntent(requireContext(), intent))
                }, delayMillis = 100)
            }
        } else {
            activity?.startService(intent)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentVerticalLiveHandBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refreshed whenever the live detail loads or changes.
        viewModel.liveInfo.observe(viewLifecycleOwner, Observer { detailInfo ->
            detailInfo ?: return@Observer
            viewBinding.ivCover.setImageUrlOrRes(detailInfo.icon, R.drawable.default_head_icon)
            viewBinding.tvTitle.text = detailInfo.title
            viewBinding.tvViewCount.text = "${detailInfo.viewcounter}人观看"
        })

        viewBinding.clHeader.setOnClickListener { showTeacherDialog(it) }

        // Throws if the fragment has no context; by onViewCreated it is attached, so the density
        // is available.
        val density = context?.resources?.displayMetrics?.density!!
        // The top padding in pixels is 25 density units rounded up plus 16 raw pixels. For
        // example, density 2.75 gives 68.75, which rounds up to 69, plus 16 for 85; density 3.0
        // gives 91.
        setPaddingTop(viewBinding.root, ceil((25 * density).toDouble()).toInt() + 16)

        viewBinding.ivBack.setOnClickListener { onCloseClick(it) }
    }
}
