/*
 * Shows a MainSectionBean's title as the root view's text and loads its icon as a drawable on that
 * same view through a TextViewDrawableTarget at PLACE_TOP.
 */
package com.torleren.v9binding

import density.dpToPxInt
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemV9CourseIndexMenusItemBinding
import com.torleren.util.glide.TextViewDrawableTarget
import com.torleren.util.glide.requestManagerFor

internal abstract class CourseIndexItemBinder : ClickableViewBindingBinder<MainSectionBean, ItemV9CourseIndexMenusItemBinding>(
    ItemV9CourseIndexMenusItemBinding::inflate
) {
    override fun onBindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemV9CourseIndexMenusItemBinding>,
        bean: MainSectionBean
    ) {
        val target = holder.binding.root
        target.text = bean.title
        // One default head icon is used as both placeholder and error image.
        val headIcon = R.drawable.default_head_icon
        // Glide's single-argument override uses the value for both width and height, so the icon
        // is requested as a 34dp square.
        requestManagerFor(target)
            .load(bean.icon)
            .placeholder(headIcon)
            .error(headIcon)
            .override(holder.context.dpToPxInt(34f))
            .into(TextViewDrawableTarget(target, TextViewDrawableTarget.PLACE_TOP))
    }
}
