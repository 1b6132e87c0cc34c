/*
 * Binds a MainSectionBean into a menu item whose root is a text view. The root is enabled only
 * when the item has a page. It gets the title and an optional background tint from bgcolor. The
 * icon is loaded with Glide and placed at the start side through TextViewDrawableTarget.
 */
package com.torleren.v9binding

import android.content.res.ColorStateList
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemV9RoadshowMenuItemBinding
import com.torleren.util.glide.TextViewDrawableTarget
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.parseColor
import com.torleren.viewModel.setBackgroundTintList
import density.dpToPxInt

/**
 * iconSizeDp, 30 by default, is converted to pixels on each bind and passed to override as both
 * width and height.
 */
abstract class RoadshowMenuItemBinder(val iconSizeDp:Float = 30f) : ClickableViewBindingBinder<MainSectionBean, ItemV9RoadshowMenuItemBinding>(ItemV9RoadshowMenuItemBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemV9RoadshowMenuItemBinding>, item: MainSectionBean) {
        super.bindItem(holder, item)
        // A null, empty or blank page disables the root.
        holder.binding.root.isEnabled = !item.page.isNullOrBlank()
        holder.binding.root.text = item.title
        // If bgcolor is null or parseColor yields null, the chain yields null and that null is
        // passed on.
        setBackgroundTintList(holder.binding.root, item.bgcolor?.parseColor()?.toInt()?.let(ColorStateList::valueOf))
        // The default head icon shows while loading and also when the load fails.
        requestManagerFor(holder.binding.root)
            .load(item.icon)
            .placeholder(R.drawable.default_head_icon)
            .error(R.drawable.default_head_icon)
            .override(holder.context.dpToPxInt(iconSizeDp))
            .into(TextViewDrawableTarget(holder.binding.root, TextViewDrawableTarget.PLACE_START))
    }
}
