/*
 * Binds the module title row and makes the whole row clickable only while its more-text view is
 * visible.
 */
package com.torleren.binder

import androidx.core.view.isVisible
import com.torleren.adapter.ViewBindingHolder
import com.torleren.component_list.databinding.IncludeNewModuleTitleBinding

/**
 * 标题栏绑定器
 */
abstract class ModuleTitleBinder<T : Any> :
    ClickableViewBindingBinder<T, IncludeNewModuleTitleBinding>(IncludeNewModuleTitleBinding::inflate) {

    override fun onBindViewHolder(
        holder: ViewBindingHolder<T, IncludeNewModuleTitleBinding>,
        item: T,
        payloads: List<Any>
    ) {
        super.onBindViewHolder(holder, item, payloads)
        // Runs after the parent bind, so it reads moreText's visibility as that bind left it and
        // overrides whatever clickability was set before.
        holder.itemView.isClickable = holder.binding.moreText.isVisible
    }
}
