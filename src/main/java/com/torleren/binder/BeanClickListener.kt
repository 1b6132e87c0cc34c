/*
 * Generic single-method callback receiving the clicked item.
 */
package com.torleren.binder

/**
 * 列表项的点击回调, 参数为被点击项的数据.
 */
interface BeanClickListener<T> {
    fun onBeanClick(bean: T)
}
