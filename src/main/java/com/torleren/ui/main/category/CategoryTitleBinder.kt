/*
 * Binds a MainSectionBean to a row showing its icon and title; click handling comes from
 * ClickableViewBindingBinder, and subclasses supply onBeanClick, as MainCategoryPage does for its
 * second-level strip.
 */
package com.torleren.ui.main.category

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemV9AllCategoryCategoryTitleBinding
import com.torleren.viewModel.setImageUrlOrRes

internal abstract class CategoryTitleBinder :
        ClickableViewBindingBinder<MainSectionBean, ItemV9AllCategoryCategoryTitleBinding>(
                ItemV9AllCategoryCategoryTitleBinding::inflate) {

    override fun bindItem(
            holder: ViewBindingHolder<MainSectionBean, ItemV9AllCategoryCategoryTitleBinding>,
            item: MainSectionBean,
    ) {
        holder.binding.run {
            // default_head_icon is passed as the resource alongside the item's icon URL.
            setImageUrlOrRes(icon, item.icon, R.drawable.default_head_icon)
            title.text = item.title
        }
    }
}
