/*
 * Binder whose subclasses supply the holder and its creation hooks but cannot change the
 * non-payload bind or the lifecycle callbacks. Each of those overrides is final and only forwards
 * to the parent.
 */
package com.torleren.binder

import com.torleren.adapter.ViewHolder

/**
 * 只在Binder中创建[VH]、不做绑定的Binder，其余回调均不可重写
 */
abstract class FinalHolderBinder<T> : BaseBinder<T, ViewHolder<T>>() {

    /**
     * Final and empty, so bindItem is never reached through this path. The payload bind still
     * stores holder.item first.
     */
    final override fun onBindViewHolder(holder: ViewHolder<T>, item: T) {}

    final override fun onViewRecycled(holder: ViewHolder<T>) = super.onViewRecycled(holder)

    final override fun getItemId(item: T): Long = super.getItemId(item)

    final override fun onBindViewHolder(holder: ViewHolder<T>, item: T, payloads: List<Any>) =
        super.onBindViewHolder(holder, item, payloads)

    final override fun onFailedToRecycleView(holder: ViewHolder<T>): Boolean =
        super.onFailedToRecycleView(holder)

    final override fun onViewAttachedToWindow(holder: ViewHolder<T>) =
        super.onViewAttachedToWindow(holder)

    final override fun onViewDetachedFromWindow(holder: ViewHolder<T>) =
        super.onViewDetachedFromWindow(holder)
}
