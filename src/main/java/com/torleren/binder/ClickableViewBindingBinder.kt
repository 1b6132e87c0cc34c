/*
 * Adds whole-item click handling to a view-binding binder: a listener set once per holder passes
 * the holder's current item to onBeanClick.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.torleren.adapter.ViewBindingHolder

abstract class ClickableViewBindingBinder<T, V : ViewBinding>
protected constructor(viewBindingInflater: (LayoutInflater, ViewGroup, Boolean) -> V) :
    ViewBindingItemBinder<T, V>(viewBindingInflater), BeanClickListener<T> {

    /**
     * Not final, so subclasses may attach more listeners, but they must call super to keep the
     * item click.
     */
    override fun onViewHolderCreated(holder: ViewBindingHolder<T, V>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            // Looked up on each click rather than captured, since the holder is rebound to other
            // items; no item means no callback.
            holder.item?.let { onBeanClick(it) }
        }
    }
}
