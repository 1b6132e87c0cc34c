/*
 * Binds a TalkerDomain to a clickable category row: the item's id becomes the row view's id, and
 * its title becomes the root text. The class is abstract, so only a subclass can be instantiated.
 */
package com.torleren.ui.talker.a2z

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.TalkerDomain
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.databinding.ItemCategoryItemBinding

abstract class TalkerDomainBinder :
    ClickableViewBindingBinder<TalkerDomain, ItemCategoryItemBinding>(ItemCategoryItemBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<TalkerDomain, ItemCategoryItemBinding>, item: TalkerDomain) {
        holder.itemView.id = item.id
        holder.binding.root.text = item.title
    }
}
