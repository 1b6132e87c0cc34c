/*
 * Shows a section's related videos as a titled row with a nested RecyclerView, in the same pattern
 * as the talker row. Each holder gets a MultiTypeAdapter at creation, with VideoItemBinder
 * registered to forward card clicks to this class's onVideoClick. On bind the adapter is fetched
 * back from rvContent and given the section's video list.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailVideoBean
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemGoSiteContentBinding

abstract class VideoListBinder :
    ViewBindingItemBinder<GotoSiteDetailSection, ItemGoSiteContentBinding>(
        ItemGoSiteContentBinding::inflate
    ) {

    abstract fun onVideoClick(bean: GotoSiteDetailVideoBean)

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)

        val viewBinding = holder.binding
        val adapter = MultiTypeAdapter()
        adapter.register(GotoSiteDetailVideoBean::class.java, object : VideoItemBinder() {
            override fun onVideoClick(bean: GotoSiteDetailVideoBean) {
                // The label is needed because VideoItemBinder declares its own onVideoClick; an
                // unqualified call here would invoke this override and recurse.
                this@VideoListBinder.onVideoClick(bean)
            }
        })
        viewBinding.rvContent.adapter = adapter
    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>,
        item: GotoSiteDetailSection
    ) {
        val video = item.video
        // A null or empty video list hides the whole row, and the return skips updating the
        // adapter.
        if (video.isNullOrEmpty()) {
            holder.itemView.visibility = View.GONE
            return
        }
        // Made visible again in case a reused holder was hidden for an earlier empty section.
        holder.itemView.visibility = View.VISIBLE
        val viewBinding = holder.binding
        viewBinding.tvTitle.setText(R.string.detail_related_video)
        // The video row never offers a "more" link, whatever the list length.
        viewBinding.tvMore.visibility = View.GONE
        val adapter =
            viewBinding.rvContent.getAdapter() as com.drakeet.multitype.MultiTypeAdapter
        adapter.items = item.video
        adapter.notifyDataSetChanged()
    }
}
