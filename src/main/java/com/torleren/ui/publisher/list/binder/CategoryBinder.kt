/*
 * Binds publisher index categories into a FlexboxLayout so that itemEveryLine items share each row
 * equally, and shows each category's title on the item's root view. The item width is set when the
 * holder is created. If the parent is already laid out, it is set at once. Otherwise a one-shot
 * layout listener sets it, using the same formula.
 */
package com.torleren.ui.publisher.list.binder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.PublisherIndexList
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.databinding.ItemCategoryItemBinding

/**
 * itemEveryLine must be positive, because it divides the usable width and also gives the number of
 * dividers per row as itemEveryLine - 1.
 */
abstract class CategoryBinder(private val itemEveryLine: Int) : ClickableViewBindingBinder<PublisherIndexList.Category, ItemCategoryItemBinding>(ItemCategoryItemBinding::inflate) {
    override fun onViewHolderCreated(holder: ViewBindingHolder<PublisherIndexList.Category, ItemCategoryItemBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        // The measured width is only meaningful once the parent has been laid out and no new
        // layout is pending. Before that, it may still be zero or stale.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) { //已经布局，直接设置
            holder.itemView.apply {
                val lp = layoutParams as FlexboxLayout.LayoutParams
                val flexboxLayout = group as FlexboxLayout
                val divider = flexboxLayout.dividerDrawableHorizontal
                val margin = if (divider == null) 0 else divider.intrinsicWidth
                // Usable width is the parent's measured width minus its start and end padding and
                // one divider between each pair of neighbours. For example, with 1080 wide, 24
                // padding each side, a 12 wide divider and four per line: 1080 - 24 - 24 - 12 * 3
                // = 996, so each item is 249. Integer division drops any remainder.
                val w = flexboxLayout.measuredWidth - flexboxLayout.paddingStart - flexboxLayout.paddingEnd - margin * (itemEveryLine - 1)
                lp.width = w / itemEveryLine
                layoutParams = lp
            }
        } else { //等待布局测量
            group.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removing the listener first makes it run only once, so later layout passes
                    // do not recompute the width.
                    v.removeOnLayoutChangeListener(this)
                    holder.itemView.apply {
                        val lp = layoutParams as FlexboxLayout.LayoutParams
                        val flexboxLayout = group as FlexboxLayout
                        val divider = flexboxLayout.dividerDrawableHorizontal
                        val margin = if (divider == null) 0 else divider.intrinsicWidth
                        val w = flexboxLayout.measuredWidth - flexboxLayout.paddingStart - flexboxLayout.paddingEnd - margin * (itemEveryLine - 1)
                        lp.width = w / itemEveryLine
                        layoutParams = lp
                    }
                }
            })
        }
    }

    override fun bindViewBinding(holder: ViewBindingHolder<PublisherIndexList.Category, ItemCategoryItemBinding>, viewBinding: ItemCategoryItemBinding, item: PublisherIndexList.Category) {
        super.bindViewBinding(holder, viewBinding, item)
        // The binding's root view is itself the text view that shows the category title.
        viewBinding.root.text = item.title
    }

}
