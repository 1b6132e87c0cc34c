/*
 * Binds one PPT entry as a cover row that shows its first page image, title and page count, and
 * hands the tapped entry to the subclass's bindCover.
 */
package com.torleren.ui.videoPlayer.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.bean.video.PptInfo
import com.torleren.component_media.R
import com.torleren.component_media.databinding.ItemMediaPptCoverBinding
import com.torleren.viewModel.setImageUrlOrRes

/**
 * PPT封面项：显示第一页、标题和页数，点击时交给[bindCover]显示这份PPT的所有页。
 */
abstract class PptCoverBinder : ViewBindingItemBinder<PptInfo, ItemMediaPptCoverBinding>(ItemMediaPptCoverBinding::inflate) {

    /** 点击封面：显示[info]的所有页 */
    abstract fun bindCover(info: PptInfo)

    override fun bindItem(holder: ViewBindingHolder<PptInfo, ItemMediaPptCoverBinding>, item: PptInfo) {
        super.bindItem(holder, item)
        holder.binding.tvTitle.text = item.title
        holder.binding.tvSummary.text = holder.itemView.context.getString(R.string.pptInfo_pageCount, item.num)
        // An empty cover list gives null here, and the drawable is passed as the fallback
        // argument.
        setImageUrlOrRes(holder.binding.ivCover, item.cover.firstOrNull(), R.drawable.default_detail_recommend_1)
    }

    override fun onHolderCreated(holder: ViewBindingHolder<PptInfo, ItemMediaPptCoverBinding>, parent: ViewGroup) {
        super.onHolderCreated(holder, parent)
        // The listener is set once per holder and reads holder.item at click time, so it follows
        // rebinding; with no item bound, nothing is called.
        holder.itemView.setOnClickListener { holder.item?.let(::bindCover) }
    }
}
