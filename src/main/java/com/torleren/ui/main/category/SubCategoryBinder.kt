/*
 * Shows a SpeechNewInfo as a single text view holding its title; subclasses supply the click
 * handling, as ItemV9AllCategoryCategoryBinder does with one shared instance for its four slots.
 */
package com.torleren.ui.main.category

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.databinding.ItemV9AllCategorySubCategoryBinding

internal abstract class SubCategoryBinder : ClickableViewBindingBinder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>(ItemV9AllCategorySubCategoryBinding::inflate){

    override fun bindItem(
            holder: ViewBindingHolder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>,
            item: SpeechNewInfo,
    ) {
        holder.binding.root.text = item.title
    }
}
