/*
 * Binds a video card's cover, duration and title, and forwards card clicks to the abstract
 * onVideoClicked. SubscribeBinder uses it for the card embedded in each subscription row. Click
 * handling is set once per holder, and bindItem fills the fields on every bind.
 */
package com.torleren.ui.publisher.list.binder

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMainTabMainSubscribeItemBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class VideoItemBinder :
    ViewBindingItemBinder<VideoDetailInfo, ItemMainTabMainSubscribeItemBinding>(VideoItemBindingInflater) {

    abstract fun onVideoClicked(info: VideoDetailInfo)

    override fun bindItem(holder: ViewBindingHolder<VideoDetailInfo, ItemMainTabMainSubscribeItemBinding>, video: VideoDetailInfo) {
        holder.binding.apply {
            cover.setImageUrlOrRes(video.cover, R.drawable.video_detail_recommend)
            duration.text = video.duration
            title.text = video.title
        }
    }

    override fun onHolderCreated(holder: ViewBindingHolder<VideoDetailInfo, ItemMainTabMainSubscribeItemBinding>, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        // The item is read at click time; a holder with no item ignores the click.
        holder.itemView.setOnClickListener { holder.item?.let(::onVideoClicked) }
    }

}
