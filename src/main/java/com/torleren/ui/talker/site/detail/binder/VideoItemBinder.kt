/*
 * Binds one related-video card: a cover image with a fallback drawable, plus the title. In
 * onViewHolderCreated each card gets an 8dp rounded clipping outline and a click listener. At
 * click time the listener reads the holder's current item and passes it to the abstract
 * onVideoClick.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.ViewGroup
import density.dpToPx
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemGotoSiteVideoBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes

abstract class VideoItemBinder :
    ViewBindingItemBinder<GotoSiteDetailVideoBean, ItemGotoSiteVideoBinding>(
        ItemGotoSiteVideoBinding::inflate
    ) {

    abstract fun onVideoClick(bean: GotoSiteDetailVideoBean)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GotoSiteDetailVideoBean, ItemGotoSiteVideoBinding>,
        item: GotoSiteDetailVideoBean
    ) {
        val viewBinding = holder.binding
        viewBinding.ivCover.setImageUrlOrRes(item.cover, R.drawable.video_detail_recommend)
        viewBinding.tvTitle.text = item.title
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GotoSiteDetailVideoBean, ItemGotoSiteVideoBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.setOnClickListener {
            // A holder with no bound item ignores the click.
            holder.item?.let {
                onVideoClick(it)
            }
        }
        // Set once per holder because the 8dp radius depends only on density, not on the bound
        // video.
        val roundOutlineProvider =
            RoundOutlineProvider(holder.context.dpToPx(8f))
        holder.itemView.outlineProvider = roundOutlineProvider
        holder.itemView.clipToOutline = true
    }
}
