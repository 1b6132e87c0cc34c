/*
 * Binds any item that is at once a ListDetailInterface, LiveCellInterface and PayTypeInterface
 * into a small live item view. The cover, title and start date are set directly, while the pay
 * type label and the live tag go through shared holder helpers.
 */
package com.torleren.v9binding

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ListDetailInterface
import com.torleren.bean.LiveCellInterface
import com.torleren.bean.PayTypeInterface
import com.torleren.binder.bindLiveTag
import com.torleren.binder.bindPayType
import com.torleren.component_list.R
import com.torleren.component_main.databinding.ItemMainV9LiveLittleBinding
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.viewModel.setImageUrlOrRes

/**
 * Live must implement all three interfaces, so one item can supply cover, title and beginDate and
 * also be handed to both helpers.
 */
abstract class LiveLittleBinder<Live : ListDetailInterface> : ClickableViewBindingBinder<Live, ItemMainV9LiveLittleBinding>(ItemMainV9LiveLittleBinding::inflate)
        where Live : LiveCellInterface, Live : PayTypeInterface {

    /**
     * Does not call super.bindItem, so only the steps below run on bind.
     */
    override fun bindItem(holder: ViewBindingHolder<Live, ItemMainV9LiveLittleBinding>, item: Live) {
        val viewBinding = holder.binding
        viewBinding.ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        viewBinding.tvTitle.text = item.title
        viewBinding.tvBeginDate.text = item.beginDate
        holder.bindPayType(viewBinding.tvPayType, item)
        // 直播标签
        holder.bindLiveTag(viewBinding.liveTagContainer, viewBinding.tvLiveTag, viewBinding.ivLiveTag, item)
    }
}
