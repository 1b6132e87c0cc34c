/*
 * Holds the menu row for a V9MainSection. Besides its own binding, it wraps each of the eight menu
 * item bindings in a child holder, so every slot can be bound with its own MainSectionBean.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_main.databinding.ItemMainV9MenuBinding
import com.torleren.component_main.databinding.ItemMainV9MenusBinding

class MainV9MenuViewHolder(viewBinding: ItemMainV9MenusBinding) :
    ViewBindingHolder<V9MainSection, ItemMainV9MenusBinding>(viewBinding) {

    /**
     * Indices 0 to 7 map to menuItem0 to menuItem7; the array is fixed at eight slots, so sections
     * beyond eight have no holder here.
     */
    val menuHolders: Array<ViewBindingHolder<MainSectionBean, ItemMainV9MenuBinding>> = arrayOf(
        ViewBindingHolder(viewBinding.menuItem0),
        ViewBindingHolder(viewBinding.menuItem1),
        ViewBindingHolder(viewBinding.menuItem2),
        ViewBindingHolder(viewBinding.menuItem3),
        ViewBindingHolder(viewBinding.menuItem4),
        ViewBindingHolder(viewBinding.menuItem5),
        ViewBindingHolder(viewBinding.menuItem6),
        ViewBindingHolder(viewBinding.menuItem7),
    )
}
