/*
 * Turns a block into a ViewModelProvider factory by casting whatever the block returns to the
 * class asked for.
 */
package com.torleren.ui.liveDetail.speech.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryAdapter(private val factoryProducer: () -> Any) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factoryProducer() as T
}
