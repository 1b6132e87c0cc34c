/*
 * Binds a TitleInfo to a list row whose root view shows the title text, then applies the item's
 * top and bottom margins to that view's margin layout params.
 */
package com.torleren.ui.history

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.TitleInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemMainTabMainTitleBinding

open class TitleBinder : ViewBindingItemBinder<TitleInfo, ItemMainTabMainTitleBinding>(ItemMainTabMainTitleBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<TitleInfo, ItemMainTabMainTitleBinding>, item: TitleInfo) {
        holder.binding.root.apply {
            text = item.title
            (layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = item.topMargin
                bottomMargin = item.bottomMargin
            }.let {
                // Reassigning the view's own params to itself requests a new layout so that the
                // changed margins take effect.
                layoutParams = layoutParams
            }
        }
    }

}
