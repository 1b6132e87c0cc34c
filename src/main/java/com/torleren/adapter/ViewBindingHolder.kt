/*
 * A holder whose item view is the root of the given view binding, kept as binding.
 */
package com.torleren.adapter

import androidx.viewbinding.ViewBinding

open class ViewBindingHolder<T, V : ViewBinding> : ViewHolder<T> {
    constructor(binding: V) : super(binding.root) {
        this.binding = binding
    }

    val binding: V
}
