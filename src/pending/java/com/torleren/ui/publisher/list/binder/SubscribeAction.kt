package com.torleren.ui.publisher.list.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher

/**
 * Completion callback passed to subscribe. It forwards its binder, holder and publisher to e_2.a.
 */
class SubscribeAction(
    private val binder: PublisherSubscribeBinder<*, *>,
    private val holder: ViewBindingHolder<*, *>,
    private val item: Publisher) : () -> Unit {

    override fun invoke() {
        com.drakeet.multitype.e_2.a(binder, holder, item)
    }

}
