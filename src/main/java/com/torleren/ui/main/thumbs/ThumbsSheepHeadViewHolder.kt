/*
 * Holds a ThumbSpeechHeader row and gives its included banner a separate holder typed to IdGetter
 * lists.
 */
package com.torleren.ui.main.thumbs

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_main.databinding.IncludeThumbsSheepHeadBinding

class ThumbsSheepHeadViewHolder(viewBinding: IncludeThumbsSheepHeadBinding) :
    ViewBindingHolder<ThumbSpeechHeader, IncludeThumbsSheepHeadBinding>(viewBinding) {
    /**
     * Built once from the included binding, so the header and its banner share one view tree.
     */
    val bannerHolder = ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>(viewBinding.includeBanner)
}
