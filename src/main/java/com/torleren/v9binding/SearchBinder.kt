/*
 * Binds the search-box row by setting the root view's text to the section's placeholder_text;
 * clicks are left to ClickableViewBindingBinder and its subclasses.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.V9MainSection
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.databinding.ItemMainV9SearchBinding

/**
 * ViewBinder : item_main_v9_search.xml
 * # 搜索框样式
 */
abstract class SearchBinder : ClickableViewBindingBinder<V9MainSection, ItemMainV9SearchBinding>(ItemMainV9SearchBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<V9MainSection, ItemMainV9SearchBinding>, item: V9MainSection
    ) {
        holder.binding.root.text = item.placeholder_text
    }
}
