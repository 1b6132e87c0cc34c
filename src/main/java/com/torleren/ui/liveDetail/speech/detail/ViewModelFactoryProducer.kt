/*
 * Builds a new ViewModelFactoryAdapter around the same block each time it is invoked.
 */
package com.torleren.ui.liveDetail.speech.detail

class ViewModelFactoryProducer(private val factoryProducerBlock: () -> Any) : () -> ViewModelFactoryAdapter {

    override fun invoke() = ViewModelFactoryAdapter(factoryProducerBlock)
}
