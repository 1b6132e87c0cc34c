package com.torleren.ui.publisher.list.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher

/**
 * Completion callback passed to subscribe: rebinds the row so it shows the publisher's new state.
 */
class SubscribeAction(
    private val binder: PublisherSubscribeBinder<*, *>,
    private val holder: ViewBindingHolder<*, *>,
    private val item: Publisher) : () -> Unit {

    override fun invoke() {
        binder.adapter.notifyItemChanged(holder.bindingAdapterPosition, item)
    }

}
