/*
 * Binds a SpeechNewInfo entry by putting its title into the inflated layout's root, so that root
 * must be a view with a text property; click handling comes from the clickable base class.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.databinding.ItemMainV9CategoryContentItemBinding

abstract class CategoryContentItemBinder :
    ClickableViewBindingBinder<SpeechNewInfo, ItemMainV9CategoryContentItemBinding>(
        ItemMainV9CategoryContentItemBinding::inflate
    ) {

    override fun bindItem(
        holder: ViewBindingHolder<SpeechNewInfo, ItemMainV9CategoryContentItemBinding>,
        bean: SpeechNewInfo
    ) {
        holder.binding.root.text = bean.title
    }

}
