/*
 * Holds a data binding whose root becomes the item view, and keeps the bound item in heldItem,
 * which the item property reads and writes.
 */
package com.torleren.adapter

import androidx.databinding.ViewDataBinding

/**
 * 不要使用[DataBinding], 请使用[MultiType-Binder].
 */
@Deprecated("Do not use DataBinding, use MultiType-Binder.")
open class DataBindingViewHolder<Binding : ViewDataBinding>(@JvmField val binding: Binding) : ViewHolder<Any>(binding.root) {

    var heldItem: Any? = null

    override var item: Any?
        get() = heldItem
        set(item) {
            heldItem = item
        }
}
