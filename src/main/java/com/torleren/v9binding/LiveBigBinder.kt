/*
 * Fills a large-cover live card from a section bean: the cover image with a drawable passed
 * alongside it, the title, the begin date, and the pay-type and live tags.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.CellBinders
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9LiveBigBinding
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.viewModel.setImageUrlOrRes

/**
 * ## V9版本 首页
 * 直播直播大封面 绑定器
 */
internal abstract class LiveBigBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9LiveBigBinding>(ItemMainV9LiveBigBinding::inflate) {

    override fun onBindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9LiveBigBinding>, bean: MainSectionBean) {
        holder.binding.apply {
            ivCover.setImageUrlOrRes(bean.cover, R.drawable.video_detail_recommend)
            tvTitle.text = bean.title
            tvTime.text = bean.beginDate
            // The tag views and the bean are handed to CellBinders, which decides their content,
            // so this binder sets no tag text itself.
            CellBinders.bindPayType(holder, tvLiveTypeTag, bean)
            CellBinders.bindLiveTag(holder, llLiveTag, tvLiveTag, ivLive, bean)
        }
    }
}
