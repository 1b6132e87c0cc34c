package com.torleren.util

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * 处理第一次的工具类
 * */
class FirstTimeDelegate<T> : ReadOnlyProperty<T, Boolean> {
    /** 第一次默认为true */
    private var firstTime: AtomicBoolean = AtomicBoolean(true)

    /** 这个方法会第一次返回true;第二次开始都是false */
    override fun getValue(thisRef: T, property: KProperty<*>): Boolean =
        firstTime.getAndSet(false)
}
