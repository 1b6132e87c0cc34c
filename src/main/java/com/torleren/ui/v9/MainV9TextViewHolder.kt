/*
 * Holds the views for a V9MainSection row together with eight child holders built from the item0
 * to item7 sub-bindings, so each entry in the row can be bound on its own.
 */
package com.torleren.ui.v9

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.bean.main.V9MainSection
import com.torleren.component_list.databinding.ItemMainV9TextBinding
import com.torleren.component_list.databinding.ItemMainV9TextItemBinding

class MainV9TextViewHolder(viewBinding: ItemMainV9TextBinding) :
    ViewBindingHolder<V9MainSection, ItemMainV9TextBinding>(viewBinding) {

    /**
     * The array order follows item0 through item7, so index i binds the i-th slot; the nullable
     * item type lets a slot be bound with no bean.
     */
    val itemHolders: Array<ViewBindingHolder<MainSectionBean?, ItemMainV9TextItemBinding>> = arrayOf(
        ViewBindingHolder(viewBinding.item0),
        ViewBindingHolder(viewBinding.item1),
        ViewBindingHolder(viewBinding.item2),
        ViewBindingHolder(viewBinding.item3),
        ViewBindingHolder(viewBinding.item4),
        ViewBindingHolder(viewBinding.item5),
        ViewBindingHolder(viewBinding.item6),
        ViewBindingHolder(viewBinding.item7),
    )
}
