/*
 * Binds one live bean into a small card: cover image, title, begin date, pay-type label and live
 * tag. Click handling comes from ClickableViewBindingBinder, and the class stays abstract so the
 * click target is supplied by subclasses.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9LiveSmallBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * V9直播
 */
abstract class V9LiveSmallBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemMainV9LiveSmallBinding>(ItemMainV9LiveSmallBinding::inflate) {

    override fun bind(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveSmallBinding>,
        bean: MainSectionBean,
    ) {
        holder.binding.apply {
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            tvTitle.text = bean.title
            tvDate.text = bean.beginDate
            // Pay type and live tag go through CellBinders, as in V9LiveTimelineBinder, so both
            // card styles render these labels the same way.
            CellBinders.bindPayType(holder, tvPayType, bean)
            CellBinders.bindLiveTag(holder, llLiveTag, tvLiveTag, ivLiveTag, bean)
        }
    }
}
