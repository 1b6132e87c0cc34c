/*
 * A talker header holder whose banner child keeps a link back to it. That link lets banner
 * listeners, such as the one built in IndicatorAnimFactory, update the header's talker text when
 * the page changes.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_base.databinding.ItemTalkerV9HeadBinding

class V9TalkerViewHolder(viewBinding: ItemTalkerV9HeadBinding) :
    ViewBindingHolder<FlashSectionMap, ItemTalkerV9HeadBinding>(viewBinding) {

    val vhBanner: V9TalkerViewHolder.ChildViewHolder =
        ChildViewHolder(this, viewBinding.includeBanner)

    /**
     * parentViewHolder is the route from the banner holder back to the header binding and its
     * current item.
     */
    class ChildViewHolder(
        val parentViewHolder: V9TalkerViewHolder,
        viewBinding: IncludeCommonBannerBinding
    ) :
        ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>(viewBinding)
}
