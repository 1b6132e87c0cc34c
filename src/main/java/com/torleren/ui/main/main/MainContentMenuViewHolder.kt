package com.torleren.ui.main.main

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainRecommendBanner
import com.torleren.component_list.databinding.IncludeMainContentMenuBinding
import com.torleren.component_list.databinding.ItemMainContentMenuBinding

/**
 * Binds the content menu as a whole from a list, while each item holder binds one
 * MainRecommendBanner.
 */
class MainContentMenuViewHolder(viewBinding: IncludeMainContentMenuBinding) : ViewBindingHolder<List<MainRecommendBanner>, IncludeMainContentMenuBinding>(viewBinding) {
    /**
     * Exactly eight slots, fixed by the menuItem0 to menuItem7 includes in the layout. Index i
     * maps to menuItem(i), so index 0 is menuItem0. A list longer than eight has no slot for
     * its extras.
     */
    val itemHolders = arrayOf(
        ViewBindingHolder<MainRecommendBanner, ItemMainContentMenuBinding>(viewBinding.menuItem0),
        ViewBindingHolder<MainRecommendBanner, ItemMainContentMenuBinding>(viewBinding.menuItem1),
        ViewBindingHolder<MainRecommendBanner, ItemMainContentMenuBinding>(viewBinding.menuItem2),
        ViewBindingHolder<MainRecommendBanner, ItemMainContentMenuBinding>(viewBinding.menuItem3),
        ViewBindingHolder<MainRecommendBanner, ItemMainContentMenuBinding>(viewBinding.menuItem4),
        ViewBindingHolder<MainRecommendBanner, ItemMainContentMenuBinding>(viewBinding.menuItem5),
        ViewBindingHolder<MainRecommendBanner, ItemMainContentMenuBinding>(viewBinding.menuItem6),
        ViewBindingHolder<MainRecommendBanner, ItemMainContentMenuBinding>(viewBinding.menuItem7),
    )
}
