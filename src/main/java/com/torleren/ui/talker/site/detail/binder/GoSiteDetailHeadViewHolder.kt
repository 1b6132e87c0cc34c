/*
 * Holds the views of the head list item for one session. Besides the item's own binding, it wraps
 * the address, talker and video sub-bindings in their own holders, each typed to the same session
 * class, so every part can be bound from that one object.
 */
package com.torleren.ui.talker.site.detail.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.component_liveproxy.databinding.IncludeGotoSiteAddressBinding
import com.torleren.component_liveproxy.databinding.ItemGoSiteContentBinding
import com.torleren.component_liveproxy.databinding.ItemGoSiteHeadBinding

class GoSiteDetailHeadViewHolder(viewBinding: ItemGoSiteHeadBinding) :
    ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteHeadBinding>(viewBinding) {

    val addressHolder = ViewBindingHolder<GotoSiteDetailSection, IncludeGotoSiteAddressBinding>(viewBinding.addressBinding)
    val firstContentHolder = ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>(viewBinding.talkerBinding)
    val secondContentHolder = ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>(viewBinding.videoBinding)
}
