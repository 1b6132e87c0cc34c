/*
 * Holds a LiveSpeechBannerList row and exposes a second holder over the same banner binding for
 * list-level binding.
 */
package com.torleren.ui.liveDetail.speech.list

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.component_base.databinding.IncludeCommonBannerBinding

class LiveSpeechHeaderBannerViewHolder(viewBinding: IncludeCommonBannerBinding) :
    ViewBindingHolder<LiveSpeechBannerList, IncludeCommonBannerBinding>(viewBinding) {

    /**
     * Shares the outer binding but is typed for List<IdGetter>, letting a banner binder fill the
     * same views.
     */
    val bannerHolder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> =
        ViewBindingHolder(viewBinding)
}
