/*
 * Binds a V9SectionItem into a module title row: title text and colour, the more label, whether
 * the row takes clicks and whether it shows.
 */
package com.torleren.v9binding

import android.graphics.Color
import android.view.View
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.databinding.ItemMainV9ModuleTitleBinding
import com.torleren.util.kotlin.parseColor

/**
 * V9模块标题的绑定器。
 */
abstract class V9TitleBinder : ClickableViewBindingBinder<V9SectionItem, ItemMainV9ModuleTitleBinding>(ItemMainV9ModuleTitleBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<V9SectionItem, ItemMainV9ModuleTitleBinding>,
        item: V9SectionItem
    ) {
        // The more label is set first because the row's clickability is then read from its
        // visibility. If visible is false, the row is hidden with GONE.
        holder.binding.run {
            titleText.text = item.item.title

            // When parseColor returns null for text_color, the title falls back to white.
            titleText.setTextColor(parseColor(item.item.text_color) ?: Color.WHITE)

            // 显示更多
            moreText.visibility = if (item.item.more_page?.isNotBlank() == true) View.VISIBLE else View.GONE


        }
        // 可点击
        holder.itemView.isClickable = holder.binding.moreText.visibility == View.VISIBLE

        // 控制可见性
        holder.itemView.visibility =
            if (item.visible) View.VISIBLE else View.GONE
    }
}
