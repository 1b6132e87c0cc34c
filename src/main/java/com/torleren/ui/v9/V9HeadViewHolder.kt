/*
 * Row holder for a FlashSectionSet whose banner include gets its own child holder, typed to a list
 * of IdGetter, so a banner binder can bind it separately from the row.
 */
package com.torleren.ui.v9

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.IdGetter
import com.torleren.component_base.databinding.IncludeCommonBannerBinding
import com.torleren.component_base.databinding.ItemMainV9HeadBinding

class V9HeadViewHolder(viewBinding: ItemMainV9HeadBinding) :
    ViewBindingHolder<FlashSectionSet, ItemMainV9HeadBinding>(viewBinding) {

    val bannerHolder = ViewBindingHolder<List<IdGetter>, IncludeCommonBannerBinding>(viewBinding.includeBanner)
}
