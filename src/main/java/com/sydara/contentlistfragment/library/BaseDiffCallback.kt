/*
 * Bridges DiffUtil's position checks to item checks: each position becomes the item at that index
 * in the old or new list, and subclasses compare items, with contents defaulting to equals.
 */
package com.sydara.contentlistfragment.library

import androidx.recyclerview.widget.DiffUtil

/**
 * 两个列表之间的 [DiffUtil.Callback]：子类判断两项是否同一项，内容相同按 equals 判断
 */
abstract class BaseDiffCallback<T>(
    protected val oldList: List<T>,
    protected val newList: List<T>,
) : DiffUtil.Callback() {

    /** [oldItem] 与 [newItem] 是否代表同一项 */
    abstract fun areItemsTheSame(oldItem: T?, newItem: T?): Boolean

    /** [oldItem] 与 [newItem] 的内容是否相同 */
    open fun areContentsTheSame(oldItem: T?, newItem: T?): Boolean = oldItem == newItem

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * getOrNull gives null for an out-of-range position rather than throwing, so overrides must
     * handle null items.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areItemsTheSame(oldList.getOrNull(oldItemPosition), newList.getOrNull(newItemPosition))

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        areContentsTheSame(oldList.getOrNull(oldItemPosition), newList.getOrNull(newItemPosition))
}
