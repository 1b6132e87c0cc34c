package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemV9CourseIndexMenusBinding
import com.torleren.component_main.databinding.ItemV9CourseIndexMenusItemBinding

class CourseIndexMenusViewHolder(viewBinding: ItemV9CourseIndexMenusBinding) :
    ViewBindingHolder<V9MainSection, ItemV9CourseIndexMenusBinding>(viewBinding) {
    /**
     * Wraps the course index menu row's five fixed item bindings in holders, each typed for one
     * MainSectionBean. Index 0 to 4 in itemHolders matches menuItem0 to menuItem4. The array size
     * is fixed at five, so a sixth entry has no slot.
     */
    val itemHolders = arrayOf(
        viewBinding.menuItem0,
        viewBinding.menuItem1,
        viewBinding.menuItem2,
        viewBinding.menuItem3,
        viewBinding.menuItem4
    ).map {
        ViewBindingHolder<MainSectionBean, ItemV9CourseIndexMenusItemBinding>(it)
    }.toTypedArray()
}
