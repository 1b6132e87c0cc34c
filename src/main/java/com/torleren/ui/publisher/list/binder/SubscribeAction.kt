package com.torleren.ui.publisher.list.binder

import androidx.recyclerview.widget.RecyclerView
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
        // The row is found by the item itself, since the holder may have been recycled or removed.
        val position = binder.adapter.items.indexOfFirst { it === item }
        if (position == RecyclerView.NO_POSITION) return
        binder.adapter.notifyItemChanged(position, item)
    }

}
