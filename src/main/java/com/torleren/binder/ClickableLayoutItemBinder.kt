/*
 * Inflates a fixed layout resource into a plain ViewHolder and forwards clicks on the whole item
 * view to onBeanClick with the holder's current item.
 */
package com.torleren.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.torleren.adapter.ViewHolder

/**
用于在ViewHolder中放一个可点击的普通视图
 */
abstract class ClickableLayoutItemBinder<T>(@LayoutRes protected val layoutRes: Int) : FinalHolderBinder<T>(), BeanClickListener<T> {

    /**
     * Final, so subclasses can vary only layoutRes; attachToRoot is false because the RecyclerView
     * adds the view to its parent itself.
     */
    final override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder<T> {
        return ViewHolder(inflater.inflate(layoutRes, parent, false))
    }

    final override fun onViewHolderCreated(holder: ViewHolder<T>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            // Reads the item when the click happens, so a reused holder reports the bean it shows
            // now; if the item is null the click does nothing.
            holder.item?.let { onBeanClick(it) }
        }
    }
}
