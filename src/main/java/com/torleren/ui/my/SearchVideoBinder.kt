/*
 * Binds a video row (cover, duration, title, source, play count, pay badge) and turns taps on the
 * row into calls to the abstract onVideoClick, which each subclass must supply.
 */
package com.torleren.ui.my

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.SimpleVideoInfo
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.binder.bindPayType
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemSearchVideoBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * 搜索样式的视频列表项，点击时回调 [onVideoClick]
 */
abstract class SearchVideoBinder : ViewBindingItemBinder<SimpleVideoInfo, ItemSearchVideoBinding>(SearchVideoBinderFactory) {

    object SearchVideoBinderFactory : (LayoutInflater, ViewGroup?, Boolean) -> ItemSearchVideoBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemSearchVideoBinding {
            return ItemSearchVideoBinding.inflate(p1, p2, p3)
        }
    }

    override fun bindItem(holder: ViewBindingHolder<SimpleVideoInfo, ItemSearchVideoBinding>, item: SimpleVideoInfo) {
        holder.binding.run {
            cover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
            duration.text = item.duration
            title.text = item.title
            talkerName.text = item.source_name
            playCount.text = item.play_num
            holder.bindPayType(vipBadge, item)
        }
    }

    override fun onHolderCreated(holder: ViewBindingHolder<SimpleVideoInfo, ItemSearchVideoBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        // One listener is set when the holder is created. It reads holder.item at tap time, so a
        // recycled row reports the video it currently shows, and a tap on a row with no item does
        // nothing.
        holder.itemView.setOnClickListener {
            holder.item?.let { item -> onVideoClick(item) }
        }
    }

    /**
     * 视频入口
     */
    abstract fun onVideoClick(info: SimpleVideoInfo)

}
