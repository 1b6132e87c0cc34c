/*
 * A header holder for a FlashSectionMap that also wraps the included banner binding in its own
 * ViewBindingHolder, so the banner can be bound separately with a list of IdGetter.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_main.databinding.ItemMainV9HeadBinding

class V9HeadViewHolder(viewBinding: ItemMainV9HeadBinding) :
    ViewBindingHolder<FlashSectionMap, ItemMainV9HeadBinding>(viewBinding) {

    val bannerHolder: ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding> =
        ViewBindingHolder(viewBinding.bannerBinding)

}
