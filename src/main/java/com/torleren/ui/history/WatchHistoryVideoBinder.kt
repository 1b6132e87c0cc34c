/*
 * Renders a watch-history video row with a cover image, a title and an info line built from the
 * creation time. It also installs a long-press handler whose result each subclass decides through
 * canRemove.
 */
package com.torleren.ui.history

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemWatchHistoryVideoBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class WatchHistoryVideoBinder : ClickableViewBindingBinder<VideoDetailInfo, ItemWatchHistoryVideoBinding>(ItemWatchHistoryVideoBinding::inflate) {

    /**
     * @return 是否可以删除
     */
    abstract fun canRemove(item: VideoDetailInfo): Boolean

    override fun onViewHolderCreated(holder: ViewBindingHolder<VideoDetailInfo, ItemWatchHistoryVideoBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.setOnLongClickListener {
            // The item is read at press time, so a rebound holder uses its current item. With no
            // item bound, the listener returns false and leaves the long press unconsumed.
            return@setOnLongClickListener holder.item?.let { canRemove(it) } ?: false
        }
    }

    override fun bindItem(holder: ViewBindingHolder<VideoDetailInfo, ItemWatchHistoryVideoBinding>, item: VideoDetailInfo) {
        val binding = holder.binding
        // The drawable resource is the fallback when the cover is not shown from its URL.
        binding.cover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        binding.title.text = item.title
        binding.info.text = holder.getStringWithNullableArgs(R.string.videoList_divider, item.create_time)
    }

}
