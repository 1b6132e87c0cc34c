/*
 * Binds one talker card: avatar from an icon URL with a default head drawable as fallback, a "new"
 * badge, the name and the info text. In onViewHolderCreated each card gets an 8dp rounded outline
 * with clipping. Click handling comes from the ClickableViewBindingBinder base; TalkerListBinder
 * supplies onBeanClick.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.ViewGroup
import androidx.core.view.isVisible
import density.dpToPx
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.site.GotoSiteDetailTalkerBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ItemGotoSiteTalkerBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes

abstract class TalkerItemBinder :
    ClickableViewBindingBinder<GotoSiteDetailTalkerBean, ItemGotoSiteTalkerBinding>(
        ItemGotoSiteTalkerBinding::inflate
    ) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<GotoSiteDetailTalkerBean, ItemGotoSiteTalkerBinding>,
        parent: ViewGroup
    ) {
        super.onViewHolderCreated(holder, parent)
        // Set once at creation because the outline depends only on screen density, not on the
        // item; dpToPx converts 8 dp to pixels for the current display.
        val roundOutlineProvider =
            RoundOutlineProvider(holder.context.dpToPx(8f))
        holder.itemView.outlineProvider = roundOutlineProvider
        holder.itemView.clipToOutline = true

    }

    override fun onBindViewHolder(
        holder: ViewBindingHolder<GotoSiteDetailTalkerBean, ItemGotoSiteTalkerBinding>,
        item: GotoSiteDetailTalkerBean
    ) {
        val viewBinding = holder.binding
        viewBinding.ivHeader.setImageUrlOrRes(item.icon, R.drawable.default_head_icon)
        // Only the value 1 shows the badge; 0 or any other value hides it, and it is set on every
        // bind so a reused card drops an old badge.
        viewBinding.tvNew.isVisible = item.new == 1
        viewBinding.tvTalkerName.text = item.name
        viewBinding.tvSummary.text = item.info
    }
}
