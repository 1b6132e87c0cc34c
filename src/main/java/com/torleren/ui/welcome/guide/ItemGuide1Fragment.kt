/*
 * Second guide page: plays guide_2.mov through the base class and, once its view exists, clips the
 * video view to a rounded outline. Its binding is set in onCreateView, so getVideoView works only
 * after that.
 */
package com.torleren.ui.welcome.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import density.DensityUtils
import com.torleren.component_list.databinding.ItemGuide1Binding
import com.torleren.view.RoundOutlineProvider
import com.torleren.widget.video.BannerVideoView

class ItemGuide1Fragment : BaseVideoGuideFragment("guide_2.mov") {

    private lateinit var binding: ItemGuide1Binding

    override fun getVideoView(): BannerVideoView = binding.bannerVideo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemGuide1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 圆角裁剪视频视图
        binding.bannerVideo.clipToOutline = true
        // The 10dp radius is turned into pixels with the activity's density before the outline
        // provider gets it.
        binding.bannerVideo.outlineProvider = RoundOutlineProvider(DensityUtils.dpToPx(requireActivity(), 10f))
    }
}
