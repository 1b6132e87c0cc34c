/*
 * Binds one live bean into a timeline card showing begin date, cover, view count, title, pay-type
 * label and live tag. Clicks come through ClickableViewBindingBinder, and the class is abstract so
 * subclasses choose what a click does.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.CellBinders
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9LiveTimelineBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * V9直播
 */
abstract class V9LiveTimelineBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemMainV9LiveTimelineBinding>(ItemMainV9LiveTimelineBinding::inflate) {

    /**
     * This uses the same fields and CellBinders helpers as V9LiveSmallBinder, plus viewcounter, so
     * changes to the shared label logic belong in CellBinders.
     */
    override fun bind(holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveTimelineBinding>, bean: MainSectionBean) {
        holder.binding.apply {
            tvDate.text = bean.beginDate
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            tvViewCount.text = bean.viewcounter
            tvTitle.text = bean.title
            CellBinders.bindPayType(holder, tvPayType, bean)
            CellBinders.bindLiveTag(holder, llLiveTag, tvLiveTag, ivLiveTag, bean)
        }
    }
}
