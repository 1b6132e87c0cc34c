/*
 * Delegate base that creates a value on the first read for each receiver and keeps it in a
 * WeakHashMap keyed by that receiver.
 */
package com.torleren.util.kotlin

import java.util.WeakHashMap
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 按接收者缓存的值：第一次读取时由 [createObservable] 创建，之后同一接收者读到同一个值
 */
abstract class ValueProperty<R : Any, T> : ReadOnlyProperty<R, T> {

    private val values = WeakHashMap<R, T>()

    abstract fun createObservable(bean: R): T

    /**
     * The check uses containsKey rather than a null test, so a null returned by createObservable
     * is cached as well and is not created again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: R, property: KProperty<*>): T =
        if (values.containsKey(thisRef)) values[thisRef] as T
        else createObservable(thisRef).also { values[thisRef] = it }
}
