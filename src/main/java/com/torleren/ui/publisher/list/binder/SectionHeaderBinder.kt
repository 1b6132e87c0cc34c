/*
 * Binds a SubscribeTitle to its title row, taking both the text and the colour from the item.
 */
package com.torleren.ui.publisher.list.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemSubscribeTitleBinding

/**
 * Section title row of the publisher pages: the title in its colour.
 */
class SectionHeaderBinder : ViewBindingItemBinder<SubscribeTitle, ItemSubscribeTitleBinding>(SubscribeTitleInflater) {

    /**
     * Both values are set on every bind, so a recycled row never keeps an earlier title or colour.
     */
    override fun bindViewBinding(holder: ViewBindingHolder<SubscribeTitle, ItemSubscribeTitleBinding>, viewBinding: ItemSubscribeTitleBinding, item: SubscribeTitle) {
        viewBinding.tvTitle.text = item.title
        // item.color is used as a colour value, not as a resource id.
        viewBinding.tvTitle.setTextColor(item.color)
    }
}
