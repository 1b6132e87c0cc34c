/*
 * Base for list item binders that keeps the bound item on the holder and splits creation and
 * binding into hooks. A bind with payloads stores the item in holder.item and then calls
 * bindWithPayloads. By default that falls back to the payload-free bind and so to bindItem.
 * Creation inflates through inflateViewHolder, then runs onViewHolderCreated, onHolderCreated and
 * setupHolder in that order.
 */
package com.torleren.binder

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.torleren.adapter.ViewHolder
import com.torleren.util.AppTaskExecutor

abstract class BaseBinder<T, VH : ViewHolder<T>> : ItemViewBinder<T, VH>() {

    override fun onBindViewHolder(holder: VH, item: T, payloads: List<Any>) {
        // Set before any hook runs, so subclasses and callbacks can read holder.item during
        // binding.
        holder.item = item
        bindWithPayloads(holder, item, payloads)
    }

    /**
     * 带payloads的绑定, 默认转给不带payloads的[onBindViewHolder].
     */
    open fun bindWithPayloads(holder: VH, item: T, payloads: List<Any>) {
        super.onBindViewHolder(holder, item, payloads)
    }

    override fun onBindViewHolder(holder: VH, item: T) {
        bindItem(holder, item)
    }

    /**
     * 绑定[item]到[holder], 子类按需重写.
     */
    open fun bindItem(holder: VH, item: T) {}

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH {
        val holder = inflateViewHolder(inflater, parent)
        // Off the main thread the setup is posted, so it may run after the holder has already been
        // returned to the caller.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onViewHolderCreated(holder, parent)
        } else {
            // 非主线程创建时，交由AppTaskExecutor回调
            AppTaskExecutor.post {
                onViewHolderCreated(holder, parent)
            }
        }
        return holder
    }

    /**
     * Binder中创建[VH]
     * @see onHolderCreated
     */
    abstract fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): VH

    /**
     * [VH]创建完毕后调用，每个[VH]只调用一次，常用于初始化某些东西。
     * @see CompositeBinder
     */
    open fun onHolderCreated(holder: VH, parent: ViewGroup) {
        setupHolder(holder, parent)
    }

    /**
     * [VH]创建完毕后调用(经由[onHolderCreated]), 用于初始化视图。
     */
    open fun setupHolder(holder: VH, parent: ViewGroup) {}

    /**
     * [VH]创建完毕后调用，默认转给[onHolderCreated]; 覆写时需调用super.
     */
    open fun onViewHolderCreated(holder: VH, parent: ViewGroup) {
        onHolderCreated(holder, parent)
    }

}
