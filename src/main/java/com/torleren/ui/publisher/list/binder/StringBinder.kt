package com.torleren.ui.publisher.list.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.MySubscribeEmptyBinding

/**
 * Hint row of the subscription pages: the text as one line-wrapped row.
 */
class StringBinder : ViewBindingItemBinder<String, MySubscribeEmptyBinding>(MySubscribeEmptyInflater) {

    override fun bindViewBinding(holder: ViewBindingHolder<String, MySubscribeEmptyBinding>, viewBinding: MySubscribeEmptyBinding, item: String) {
        viewBinding.root.text = item
    }
}
