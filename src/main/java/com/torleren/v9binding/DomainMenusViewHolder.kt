package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemV9DomainMenusBinding
import com.torleren.component_main.databinding.ItemV9DomainMenusItemBinding

/**
 * Wraps the domain menu row's four fixed item bindings in holders, each typed for one
 * MainSectionBean. itemHolders keeps the menuItem0 to menuItem3 order, and with only four slots,
 * later entries cannot be shown.
 */
class DomainMenusViewHolder(viewBinding: ItemV9DomainMenusBinding) :
    ViewBindingHolder<V9MainSection, ItemV9DomainMenusBinding>(viewBinding) {
    val itemHolders = arrayOf(
        viewBinding.menuItem0,
        viewBinding.menuItem1,
        viewBinding.menuItem2,
        viewBinding.menuItem3
    ).map {
        ViewBindingHolder<MainSectionBean, ItemV9DomainMenusItemBinding>(it)
    }.toTypedArray()
}
