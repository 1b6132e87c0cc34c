/*
 * Row holder for a FlashSectionSet whose banner child holder keeps a link back to its parent row,
 * so code bound to the banner can read the row's item and write to the row's binding.
 */
package com.torleren.ui.v9

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_base.databinding.ItemTalkerV9HeadBinding

class V9TalkerViewHolder(viewBinding: ItemTalkerV9HeadBinding) :
    ViewBindingHolder<FlashSectionSet, ItemTalkerV9HeadBinding>(viewBinding) {

    val vhBanner = ChildViewHolder(this, viewBinding.includeBanner)

    class ChildViewHolder(
        val parentViewHolder: V9TalkerViewHolder,
        viewBinding: IncludeCommonBannerBinding
    ) : ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>(viewBinding)
}
