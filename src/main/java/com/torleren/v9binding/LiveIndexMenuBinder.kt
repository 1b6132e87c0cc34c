/*
 * Binds a menu tile from a MainSectionBean, setting the title text, an icon loaded through Glide
 * at 40dp, and a background chosen from the bean. A non-blank background_image is loaded into the
 * root's background. Otherwise bgcolor, if it parses, becomes a 10dp-rounded fill layered under
 * the 10dp selectable background drawable, and in every other case that drawable is used alone.
 */
package com.torleren.v9binding

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemV9LiveIndexMenusItemBinding
import com.torleren.util.glide.requestManagerFor
import com.torleren.util.kotlin.parseColor
import com.torleren.view.ViewBackgroundTarget
import density.dpToPx

abstract class LiveIndexMenuBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemV9LiveIndexMenusItemBinding>(
        ItemV9LiveIndexMenusItemBinding::inflate
    ) {

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemV9LiveIndexMenusItemBinding>,
        bean: MainSectionBean
    ): Unit = with(holder.binding) {
        title.text = bean.title
        // override makes the request decode at a square size of 40dp in pixels, for example 120 px
        // at density 3.
        requestManagerFor(icon)
            .load(bean.icon)
            .override(dpToPx(icon.context, 40f).toInt())
            .into(icon)

        // 检查是否有背景图，且背景图不可用时再判断背景色。
        val backgroundImage = bean.background_image
        // isNullOrBlank treats null, empty and whitespace-only strings alike, so they all fall
        // through to the colour branch.
        if (!backgroundImage.isNullOrBlank()) {
            requestManagerFor(root).load(bean.background_image).into(ViewBackgroundTarget(root))
        } else {
            // Inside run, this is the parsed colour int, so the nested apply refers to it as
            // this@run. A null bgcolor or a null parse result falls to the elvis branch.
            root.background = bean.bgcolor?.parseColor()?.run {
                LayerDrawable(
                    arrayOf(
                        GradientDrawable().apply {
                            shape = GradientDrawable.RECTANGLE
                            setColor(ColorStateList.valueOf(this@run))
                            // Uses the same 10dp radius as the drawable layered above it, so both
                            // outlines match.
                            cornerRadius = dpToPx(holder.context, 10f)
                        },
                        holder.getDrawable(R.drawable.selectable_item_background_round_10dp)
                    )
                )
            } ?: holder.getDrawable(R.drawable.selectable_item_background_round_10dp)
        }
    }

}
