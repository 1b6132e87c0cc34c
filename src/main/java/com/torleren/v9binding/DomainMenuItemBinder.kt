/*
 * Binds one menu entry onto the item's root view, which is used directly as a text view. A 10 dp
 * rounded outline is set once per holder. Each bind then sets the title and text color, and a
 * background that comes from the bean's image when one is given, or from a color otherwise. Click
 * handling comes from ClickableViewBindingBinder, and subclasses supply onBeanClick.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemV9DomainMenusItemBinding
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.parseColorOrNull
import com.torleren.view.RoundOutlineProvider
import com.torleren.view.ViewBackgroundTarget

/**
 * ## 菜单项绑定器
 * 圆角背景 优先使用背景图 否则使用背景色
 */
abstract class DomainMenuItemBinder : ClickableViewBindingBinder<MainSectionBean, ItemV9DomainMenusItemBinding>(
    ItemV9DomainMenusItemBinding::inflate
) {
    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemV9DomainMenusItemBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.binding.root.apply {
            // The outline is set once when the holder is created, because the radius does not
            // depend on the bean; clipToOutline also rounds a loaded background image.
            outlineProvider = RoundOutlineProvider(DensityUtils.dpToPx(holder.context, 10F))
            clipToOutline = true
        }
    }

    override fun onBindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemV9DomainMenusItemBinding>,
        bean: MainSectionBean
    ) {
        holder.binding.root.apply {
            visibility = visibility
            text = bean.title
            // A null or unparsable color falls back to -1, which as an ARGB int is opaque white.
            setTextColor(bean.text_color.parseColorOrNull() ?: -1)
            if (!bean.background_image.isNullOrBlank()) {
                // The image path is taken whenever the string has any non-blank content, and the
                // background color is then not set here.
                requestManagerFor().load(bean.background_image).into(ViewBackgroundTarget(this))
            } else {
                setBackgroundColor(
                    if (bean.bgcolor != null) {
                        // A null bgcolor and one that fails to parse both end up with the
                        // detailBottomBar color.
                        bean.bgcolor.parseColorOrNull() ?: holder.getColor(R.color.detailBottomBar)
                    } else holder.getColor(R.color.detailBottomBar)
                )

            }
        }
    }
}
