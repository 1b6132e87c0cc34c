/*
 * Sizes each category cell so that itemsPerLine cells fill one row of the parent FlexboxLayout,
 * then shows the category name and uses its id as the view id. When the holder is created, the
 * width is computed at once if the parent already has a settled layout. Otherwise a
 * CategoryLayoutListener waits for the parent's next layout pass and runs the same calculation
 * once. The parent must be a FlexboxLayout and the item view must carry
 * FlexboxLayout.LayoutParams, or the casts fail.
 */
package com.torleren.ui.course.list

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.flexbox.FlexboxLayout
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.course.CourseCategory
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.databinding.ItemCategoryItemBinding

abstract class CourseCategoryItemBinder(private val itemsPerLine: Int) :
    ClickableViewBindingBinder<CourseCategory, ItemCategoryItemBinding>(ItemCategoryItemBinding::inflate) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<CourseCategory, ItemCategoryItemBinding>, root: ViewGroup) {
        super.onViewHolderCreated(holder, root)
        // Before the first layout, or while a new layout is pending, measuredWidth can be 0 or
        // stale, so the width is deferred to a layout listener.
        if (!ViewCompat.isLaidOut(root) || root.isLayoutRequested) {
            root.addOnLayoutChangeListener(CategoryLayoutListener(holder, root, this))
        } else {
            val lp = holder.itemView.layoutParams as FlexboxLayout.LayoutParams
            val divider = (root as FlexboxLayout).dividerDrawableHorizontal
            val dividerWidth = divider?.intrinsicWidth ?: 0
            // Worked example: parent 1000px, 20px padding on each side, 10px divider, 3 per line
            // gives (1000 - 40 - 20) / 3 = 313; integer division drops the leftover pixel.
            val width = (root.measuredWidth - root.paddingStart - root.paddingEnd - dividerWidth * (itemsPerLine - 1)) / itemsPerLine
            lp.width = width
            holder.itemView.layoutParams = lp
        }
    }

    override fun bindItem(holder: ViewBindingHolder<CourseCategory, ItemCategoryItemBinding>, item: CourseCategory) {
        // The category id becomes the view id, so ids must be usable as view ids.
        holder.itemView.id = item.id
        holder.binding.root.text = item.cat_name
    }

    class CategoryLayoutListener(
        private val holder: ViewBindingHolder<CourseCategory, ItemCategoryItemBinding>,
        private val root: ViewGroup,
        private val binder: CourseCategoryItemBinder
    ) : View.OnLayoutChangeListener {

        override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // The listener removes itself first so it runs once; assigning layoutParams below
            // requests another layout, which would otherwise call it again.
            view.removeOnLayoutChangeListener(this)
            val lp = holder.itemView.layoutParams as FlexboxLayout.LayoutParams
            val divider = (root as FlexboxLayout).dividerDrawableHorizontal
            val dividerWidth = divider?.intrinsicWidth ?: 0
            val width = (root.measuredWidth - root.paddingStart - root.paddingEnd - dividerWidth * (binder.itemsPerLine - 1)) / binder.itemsPerLine
            lp.width = width
            holder.itemView.layoutParams = lp
        }
    }
}
