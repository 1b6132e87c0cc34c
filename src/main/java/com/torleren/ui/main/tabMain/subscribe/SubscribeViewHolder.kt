package com.torleren.ui.main.tabMain.subscribe

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeBinding
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeItemBinding

internal class SubscribeViewHolder(viewBinding: ItemMainTabMainSubscribeBinding) : ViewBindingHolder<Publisher, ItemMainTabMainSubscribeBinding>(viewBinding) {
    /**
     * Nested holder built on the includeVideo sub-binding, so a VideoDetailInfo can be bound
     * inside the Publisher row.
     */
    val itemHolder: ViewBindingHolder<VideoDetailInfo, ItemMainTabMainSubscribeItemBinding> = ViewBindingHolder(viewBinding.includeVideo)
}
