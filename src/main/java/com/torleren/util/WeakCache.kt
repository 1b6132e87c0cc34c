package com.torleren.util

import java.util.WeakHashMap

/**
 * 弱引用缓存
 *
 * @param  T 缓存Key
 * @param  R 缓存值
 * @param  creator 缓存值生成器, 由该生成器创建的缓存将缓存到[cache]，具有弱引用的生命周期
 * */
open class WeakCache<T, R : Any>(private val creator: () -> R) {
    private val cache: MutableMap<T, R> = WeakHashMap()

    /**
     * creator runs only when the key has no live entry.
     */
    open fun resolve(thiz: T): R = cache.getOrPut(thiz) { creator() }
}
