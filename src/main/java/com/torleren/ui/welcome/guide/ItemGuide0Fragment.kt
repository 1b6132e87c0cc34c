/*
 * First guide page: plays guide_1.mov through the base class and exposes its binding's bannerVideo
 * as the driven view, which exists only after onCreateView sets the binding.
 */
package com.torleren.ui.welcome.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torleren.component_list.databinding.ItemGuide0Binding
import com.torleren.widget.video.BannerVideoView

class ItemGuide0Fragment : BaseVideoGuideFragment("guide_1.mov") {

    private lateinit var binding: ItemGuide0Binding

    override fun getVideoView(): BannerVideoView = binding.bannerVideo

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ItemGuide0Binding.inflate(inflater, container, false)
        return binding.root
    }
}
