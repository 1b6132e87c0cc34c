/*
 * Binds a publisher row whose layout embeds a nested videos layout, giving that nested binding its
 * own holder so the row's array of videos can be bound apart from the publisher.
 */
package com.torleren.ui.publisher.news.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.publisher.Publisher
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.component_list.databinding.ItemBaseMainTabMainVideosBinding
import com.torleren.component_list.databinding.ItemMainTabMainVideosBinding

class SubscribeViewHolder(viewBinding: ItemBaseMainTabMainVideosBinding) :
    ViewBindingHolder<Publisher, ItemBaseMainTabMainVideosBinding>(viewBinding) {
    val videosHolder = ViewBindingHolder<Array<VideoDetailInfo>, ItemMainTabMainVideosBinding>(viewBinding.videosBinding)
}
