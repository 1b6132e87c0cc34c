/*
 * Builds lazy ViewModel lookups. Fragment variants use the host activity's store, so fragments of
 * one activity share instances, while viewModelsOnSelf uses the fragment's own store. Without a
 * producer, the shared NewInstanceFactory is used, which needs a no-argument constructor.
 */
package com.torleren.util.kotlin

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider

private val defaultFactory = ViewModelProvider.NewInstanceFactory()

/**
 * PublishedApi lets the public inline functions below reach this internal value after they are
 * inlined.
 */
@PublishedApi
internal val defaultFactoryProducer = { defaultFactory }

inline fun <reified VM : ViewModel> ComponentActivity.viewModelsOfActivity(
    key: String? = null,
    noinline factoryProducer: (() -> VM)? = null,
): Lazy<VM> {
    val factoryPromise = if (factoryProducer != null) {
        {
            object : ViewModelProvider.Factory {
                /**
                 * modelClass is ignored: the producer's VM is returned for whatever class is asked
                 * for, and only when the store holds no instance under the key.
                 */
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return factoryProducer() as T
                }
            }
        }
    } else {
        defaultFactoryProducer
    }
    // An empty or whitespace-only key is treated like null and falls back to ViewModelLazy's
    // default key.
    return if (key.isNullOrBlank()) {
        ViewModelLazy(VM::class, { viewModelStore }, factoryPromise)
    } else {
        lazy { ViewModelProvider(viewModelStore, factoryPromise()).get(key, VM::class.java) }
    }
}

/* ktlint-disable */
inline fun <reified VM : ViewModel> Fragment.viewModelsOfFragment(
    key: String? = null,
    noinline factoryProducer: (() -> VM)? = null,
): Lazy<VM> {
    val factoryPromise = if (factoryProducer != null) {
        {
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return factoryProducer() as T
                }
            }
        }
    } else {
        defaultFactoryProducer
    }
    return if (key.isNullOrBlank()) {
        // requireActivity runs only on first access, so the Lazy can be created before the
        // fragment is attached but must be read afterwards.
        ViewModelLazy(VM::class, { requireActivity().viewModelStore }, factoryPromise)
    } else {
        lazy { ViewModelProvider(requireActivity().viewModelStore, factoryPromise()).get(key, VM::class.java) }
    }
}
/* ktlint-enable */

/**
 * fragment共用指定key的ViewModel
 */
fun <VM : ViewModel> Fragment.viewModelByKeyOfFragment(
    key: String,
    clazz: Class<VM>,
): Lazy<VM> = lazy { ViewModelProvider(requireActivity().viewModelStore, defaultFactoryProducer()).get(key, clazz) }

inline fun <reified VM : ViewModel> Fragment.viewModelsOnSelf(): Lazy<VM> =
    ViewModelLazy(VM::class, { viewModelStore }, defaultFactoryProducer)

/**
 * 默认的 [ViewModelProvider.Factory] 提供者（[ViewModelProvider.NewInstanceFactory]）
 */
@JvmName("defaultFactoryProducerOf")
fun getDefaultFactoryProducer(): () -> ViewModelProvider.Factory = defaultFactoryProducer
