/*
 * Binds a MainSectionBean into one text row with three parts. These are the title, the source name
 * with its icon drawn at the start of that label, and a view count.
 */
package com.torleren.ui.v9

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.databinding.ItemMainV9TextItemBinding
import com.torleren.util.glide.TextViewDrawableTarget
import com.torleren.util.glide.requestManagerFor
import density.DensityUtils

abstract class TextItemBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemMainV9TextItemBinding>(ItemMainV9TextItemBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9TextItemBinding>, bean: MainSectionBean) {

        holder.binding.apply {

            title.text = bean.title
            type.text = bean.source_name

            val textTypeView = type
            // Glide loads the icon at 10dp converted to pixels, and TextViewDrawableTarget places
            // it as the start drawable of the source label, so no separate ImageView is needed.
            requestManagerFor(textTypeView)
                .asDrawable()
                .override(DensityUtils.dpToPxInt(textTypeView.context, 10f))
                .load(bean.icon) //图片加载
                .into(TextViewDrawableTarget(textTypeView, TextViewDrawableTarget.PLACE_START))

            // Adds a fixed suffix to the count; for example, view 1200 gives "1200次观看".
            scanSum.text = "${bean.view}次观看"
        }
    }
}
