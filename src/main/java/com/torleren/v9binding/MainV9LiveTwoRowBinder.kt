/*
 * Fills one live item of the two-row layout from a MainSectionBean, and subclasses only add click
 * handling through the clickable base binder. Each bind sets the cover, title and time afresh, so
 * these never carry over from a recycled holder's previous bean.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.bindLiveTag
import com.torleren.binder.bindPayType
import com.torleren.bean.main.MainSectionBean
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemMainV9LiveTwoRowBinding
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.viewModel.setImageUrlOrRes

/**
 * V9直播专用布局
 */
abstract class MainV9LiveTwoRowBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9LiveTwoRowBinding>(ItemMainV9LiveTwoRowBinding::inflate) {

    override fun bindItem(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveTwoRowBinding>,
        bean: MainSectionBean,
    ) = with(holder.binding) {
        coverImage.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
        titleText.text = bean.title
        timeText.text = bean.beginDate
        // Pay-type and live tag display are left to these shared holder helpers, which receive the
        // whole bean.
        holder.bindPayType(liveTypeTagText, bean)
        holder.bindLiveTag(liveTagLayout, liveTagText, liveImage, bean)
    }

}
