/*
 * Lazy ViewModel lookup by string key: the first read builds a ViewModelProvider from the two
 * producers and asks it for the key, and later reads return the cached instance.
 */
package androidx.lifecycle

import kotlin.reflect.KClass

/**
 * 按[key]从[storeProducer]的ViewModelStore中取ViewModel的[Lazy]（同一store中同一key共享一个实例），
 * 与[ViewModelLazy]相同，只是带key
 */
class KeyedViewModelLazy<VM : ViewModel>(
    private val key: String,
    private val viewModelClass: KClass<VM>,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {
    private var cached: VM? = null

    /**
     * The producers run only on a read with nothing cached, so the store and factory can be
     * created after this object is constructed.
     */
    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer())[key, viewModelClass.java].also { cached = it }

    override fun isInitialized(): Boolean = cached != null
}
