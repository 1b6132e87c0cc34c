/*
 * Gives lazy ViewModel lookups scoped to a VideoDetailViewModelProvider's ViewModelStore,
 * optionally keyed so several instances of one class can coexist. JvmName fixes the class name
 * Java callers see.
 */
@file:JvmName("VideoDetailViewModelProviderKt")

package com.torleren.ui.videoPlayer.installer

import androidx.annotation.MainThread
import androidx.lifecycle.KeyedViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.torleren.util.kotlin.getDefaultFactoryProducer

/**
 * 从[provider]的ViewModelStore中懒加载ViewModel，[key]不为空时按key区分
 */
@MainThread
internal inline fun <reified VM : ViewModel> lazyViewModel(
    provider: VideoDetailViewModelProvider<*>,
    key: String? = null,
    noinline factoryProducerBlock: (() -> VM)? = null,
): Lazy<VM> {

    val factoryPromise: () -> ViewModelProvider.Factory = if (factoryProducerBlock != null) {
        {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // modelClass is ignored, so the block must build a VM. The store keeps the
                    // result, so the block runs only while no instance exists yet.
                    return factoryProducerBlock() as T
                }
            }
        }
    } else {
        getDefaultFactoryProducer()
    }

    // Null, empty or whitespace keys fall back to the unkeyed lookup by class.
    return if (key.isNullOrBlank()) {
        ViewModelLazy(
            viewModelClass = VM::class,
            storeProducer = { provider.viewModelStore },
            factoryProducer = factoryPromise
        )
    } else {
        KeyedViewModelLazy(
            key = key,
            viewModelClass = VM::class,
            storeProducer = { provider.viewModelStore },
            factoryProducer = factoryPromise
        )
    }
}
/**
 * Non-reified variant taking a Class; it is always keyed, always uses the default factory, and
 * reads the store on first access.
 */
internal fun <VM : ViewModel> viewModelByKey(
    provider: VideoDetailViewModelProvider<*>,
    key: String,
    clazz: Class<VM>
) = lazy {
    ViewModelProvider(
        provider.viewModelStore,
        getDefaultFactoryProducer().invoke()
    )[key, clazz]
}
