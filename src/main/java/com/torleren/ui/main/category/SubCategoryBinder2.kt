/*
 * Binds a SpeechNewInfo item by writing its title into the root view of the sub-category layout,
 * which serves as the text view. The class is abstract, so it can only be used through a subclass.
 */
package com.torleren.ui.main.category

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SpeechNewInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.databinding.ItemV9AllCategorySubCategoryBinding

abstract class SubCategoryBinder2 :
        ClickableViewBindingBinder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>(
                ItemV9AllCategorySubCategoryBinding::inflate
        ) {

    override fun bindItem(holder: ViewBindingHolder<SpeechNewInfo, ItemV9AllCategorySubCategoryBinding>, bean: SpeechNewInfo) {
        holder.binding.root.text = bean.title
    }
}
