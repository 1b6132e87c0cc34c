/*
 * Shows a TalkerPinyin title in a list row whose binding root is itself a text view.
 */
package com.torleren.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.component_list.databinding.ItemTalkersCharBinding

class TalkerCharBinder : ViewBindingItemBinder<TalkerPinyin, ItemTalkersCharBinding>(ItemTalkersCharBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<TalkerPinyin, ItemTalkersCharBinding>, item: TalkerPinyin) {
        // Writes the title straight onto the root view and skips the base hooks.
        holder.binding.root.text = item.title
    }
}
