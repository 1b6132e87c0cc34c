/*
 * Binds a favourite video row and adds long-press handling on top of the clickable base binder.
 * onViewHolderCreated attaches the listener once per holder, and the listener forwards the
 * holder's current item to the abstract onItemLongClick. That method's result decides whether the
 * press is consumed, while bindItem only fills the row's views on each bind.
 */
package com.torleren.ui.my.collection

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemMyCollectionVideoBinding
import com.torleren.viewModel.avatarUrl
import com.torleren.viewModel.setImageUrlOrRes
import com.torleren.viewModel.sourceName

/**
 * 视频点赞列表绑定
 */
abstract class MyCollectionVideoBinder :
    ClickableViewBindingBinder<VideoDetailInfo, ItemMyCollectionVideoBinding>(ItemMyCollectionVideoBinding::inflate) {

    /** 处理列表的每一项被长按时的操作 */
    abstract fun onItemLongClick(item: VideoDetailInfo): Boolean

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<VideoDetailInfo, ItemMyCollectionVideoBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.apply {
            itemView.setOnLongClickListener {
                // With no item bound, the listener returns false, leaving the long press
                // unconsumed.
                onItemLongClick(holder.item ?: return@setOnLongClickListener false)
            }
        }
    }

    override fun bindItem(
        holder: ViewBindingHolder<VideoDetailInfo, ItemMyCollectionVideoBinding>,
        item: VideoDetailInfo
    ) = with(holder.binding) {
        //封面
        ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        //标题
        tvTitle.text = item.title
        //总时长
        tvDuration.text = item.duration
        //主播头像
        ivTalker.setImageUrlOrRes(item.avatarUrl, R.drawable.default_head_icon)
        //主播名字
        tvTalkerName.text = item.sourceName
    }
}
