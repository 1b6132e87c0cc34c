/*
 * Shows a section's talkers as a titled row with a nested RecyclerView. onViewHolderCreated gives
 * each holder its own MultiTypeAdapter, registers TalkerItemBinder for talker beans, and wires the
 * "more" link. onBindViewHolder fetches that same adapter back from rvContent, so creation must
 * run before binding. Card clicks reach onTalkerClick, and clicks on the "more" link reach
 * onTalkerMoreClick.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.View
import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemGoSiteContentBinding

abstract class TalkerListBinder :
    ViewBindingItemBinder<GotoSiteDetailSection, ItemGoSiteContentBinding>(
        ItemGoSiteContentBinding::inflate
    ) {

    abstract fun onTalkerClick(bean: GotoSiteDetailTalkerBean)
    abstract fun onTalkerMoreClick(section: GotoSiteDetailSection)

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>,
        item: GotoSiteDetailSection
    ) {
        val talker = item.talker
        // A null or empty list collapses the whole row to GONE so it takes no space; the early
        // return leaves the nested adapter holding whatever list it had before.
        if (talker.isNullOrEmpty()) {
            holder.itemView.visibility = View.GONE
            return
        }
        // Restored explicitly because a reused holder may have been hidden by an earlier section
        // with no talkers.
        holder.itemView.visibility = View.VISIBLE
        val viewBinding = holder.binding
        viewBinding.tvTitle.setText(R.string.detail_participate_talker)
        // The "more" link is hidden below 20 talkers: 19 hides it, 20 shows it.
        if (item.talker.size < 20) {
            viewBinding.tvMore.visibility = View.GONE
        } else {
            viewBinding.tvMore.visibility = View.VISIBLE
        }
        val adapter =
            viewBinding.rvContent.getAdapter() as com.drakeet.multitype.MultiTypeAdapter
        adapter.items = item.talker
        // The whole list is replaced, so every card is rebound rather than diffed.
        adapter.notifyDataSetChanged()
    }

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GotoSiteDetailSection, ItemGoSiteContentBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        val viewBinding = holder.binding

        viewBinding.tvMore.setOnClickListener {
            // Read at click time, so the "more" callback gets the section the row currently shows.
            holder.item?.let {
                onTalkerMoreClick(it)
            }
        }
        val adapter = MultiTypeAdapter()
        // Each card click is passed up to this binder's onTalkerClick.
        adapter.register(GotoSiteDetailTalkerBean::class.java, object : TalkerItemBinder() {
            override fun onBeanClick(bean: GotoSiteDetailTalkerBean) {
                onTalkerClick(bean)
            }
        })
        viewBinding.rvContent.adapter = adapter
    }
}
