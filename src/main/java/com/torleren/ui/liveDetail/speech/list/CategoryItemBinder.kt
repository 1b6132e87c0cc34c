/*
 * Sizes and binds category chips inside a FlexboxLayout so that a fixed number of them fit on each
 * line. When a holder is created, the chip's width comes from the parent's measured width, less
 * its padding and the divider gaps, divided by itemEveryLine. If the parent has not been laid out
 * yet, a one-shot layout listener runs the same calculation after the next layout pass. Binding
 * copies the category id onto the item view and puts the title in the root view's text.
 */
package com.torleren.ui.liveDetail.speech.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.LiveSpeechCategory
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.databinding.ItemCategoryItemBinding

abstract class CategoryItemBinder(private val itemEveryLine: Int) : ClickableViewBindingBinder<LiveSpeechCategory, ItemCategoryItemBinding>(CategoryItemInflater) {

    private object CategoryItemInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemCategoryItemBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean) = ItemCategoryItemBinding.inflate(p1, p2, p3)
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<LiveSpeechCategory, ItemCategoryItemBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)

        // measuredWidth can only be trusted once the parent has been laid out and has no pending
        // layout request; otherwise the width is deferred to the listener.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) {
            holder.itemView.let { itemView ->
                val lp = itemView.layoutParams as FlexboxLayout.LayoutParams
                val root = group as FlexboxLayout
                // Example: width 1000, padding 20 on each side, a divider 10 wide and 5 per line
                // gives (1000-40-40)/5 = 184; integer division drops any remainder, and
                // itemEveryLine must be positive.
                lp.width = (root.measuredWidth - root.paddingStart - root.paddingEnd - (root.dividerDrawableHorizontal?.intrinsicWidth
                    ?: 0) * (itemEveryLine - 1)) / itemEveryLine
                // Assigning the layout params back is what makes the new width take effect.
                itemView.layoutParams = lp
            }
        } else {
            group.addOnLayoutChangeListener(CategoryItemLayoutListener(holder, group, this))
        }
    }

    /**
     * 参与measure计算的layout change
     */
    private class CategoryItemLayoutListener(
        private val holder: ViewBindingHolder<LiveSpeechCategory, ItemCategoryItemBinding>,
        private val group: ViewGroup, private val binder: CategoryItemBinder
    ) :
        View.OnLayoutChangeListener {
        /**
         * Runs the same width formula as the immediate path, now that the parent has a measured
         * width.
         */
        override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // Removed first so the calculation runs once per holder, not on every later layout of
            // the parent.
            view.removeOnLayoutChangeListener(this)

            holder.itemView.let { itemView ->
                val lp = itemView.layoutParams as FlexboxLayout.LayoutParams
                val root = group as FlexboxLayout
                lp.width =
                    (root.measuredWidth - root.paddingStart - root.paddingEnd - (root.dividerDrawableHorizontal?.intrinsicWidth
                        ?: 0) * (binder.itemEveryLine - 1)) / binder.itemEveryLine
                itemView.layoutParams = lp
            }
        }
    }

    override fun bindItem(holder: ViewBindingHolder<LiveSpeechCategory, ItemCategoryItemBinding>, item: LiveSpeechCategory) {
        // 使ID默认生效
        holder.itemView.id = item.id

        holder.binding.root.text = item.title
    }
}
