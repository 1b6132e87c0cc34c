/*
 * Binds a trailing "more" item whose layout needs no per-item data, so binding does nothing and
 * only the inherited click handling applies.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.databinding.ItemMainV9LastMoreBinding

/**
 * ## 末尾“更多”项绑定器
 */
abstract class LastMoreBinder<Section> :
    ClickableViewBindingBinder<LastMore<Section>, ItemMainV9LastMoreBinding>(ItemMainV9LastMoreBinding::inflate) {
    override fun onBindItem(
        holder: ViewBindingHolder<LastMore<Section>, ItemMainV9LastMoreBinding>,
        bean: LastMore<Section>
    ) {
        // 无需绑定数据
    }
}
