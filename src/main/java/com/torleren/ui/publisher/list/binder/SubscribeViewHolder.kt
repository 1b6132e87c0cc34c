/*
 * Holds a subscription row's binding and a second holder for its embedded video card.
 */
package com.torleren.ui.publisher.list.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeBinding
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeItemBinding

class SubscribeViewHolder(viewBinding: ItemMainTabMainSubscribeBinding)
    : ViewBindingHolder<Publisher, ItemMainTabMainSubscribeBinding>(viewBinding) {

    /**
     * Wraps the included card layout in its own holder so VideoItemBinder can bind it inside the
     * row instead of as a separate list item.
     */
    val videoViewHolder = ViewBindingHolder<VideoDetailInfo, ItemMainTabMainSubscribeItemBinding>(binding.includeVideo)

}
