/*
 * Binds a V9Category to a text item by setting the item view's id to the category id and the root
 * view's text to the category title.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.V9Category
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemCategoryItemBinding

class CategoryBinder(private val itemEveryLine: Int) : ViewBindingItemBinder<V9Category, ItemCategoryItemBinding>(
    ItemCategoryItemBinding::inflate
) {
    override fun onBindItem(
        holder: ViewBindingHolder<V9Category, ItemCategoryItemBinding>,
        category: V9Category
    ) {
        holder.itemView.id = category.id
        holder.binding.root.text = category.title
    }
}
