/*
 * Item binder whose rows report clicks through onClick unless AdHandlerRegistry claims them, and
 * which releases each item from that registry when its holder is recycled.
 */
package com.torleren.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.BeanClickListener
import com.torleren.binder.ViewBindingItemBinder
import tracking.AdHandlerRegistry
import tracking.ItemTouchListener

abstract class ClickableViewBindingItemBinder<T, V : ViewBinding>(viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V) :
    ViewBindingItemBinder<T, V>(viewBindingInflater), BeanClickListener<T> {

    override fun onViewRecycled(holder: ViewBindingHolder<T, V>) {
        super.onViewRecycled(holder)
        // Runs after super and releases whatever item the holder still holds.
        AdHandlerRegistry.release(holder.item)
    }

    override fun onViewHolderInit(holder: ViewBindingHolder<T, V>, group: ViewGroup) {
        super.onViewHolderInit(holder, group)
        holder.itemView.setOnTouchListener(ItemTouchListener)
        holder.itemView.setOnClickListener {
            // The item is read at click time, so the currently bound item is used; a click with no
            // item is ignored.
            val item = holder.item ?: return@setOnClickListener
            // 未被拦截处理时才回调点击
            if (!AdHandlerRegistry.isHandled(it, item)) {
                onClick(item)
            }
        }
    }
}
