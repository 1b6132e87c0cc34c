/*
 * Binds a privilege entry to a card whose item view is clipped to an 8dp rounded outline, set up
 * once per holder. Each bind fills the cover image, which falls back to a drawable resource, plus
 * the name, summary and button text.
 */
package com.torleren.ui.vip.detail

import android.view.ViewGroup
import density.DensityUtils
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.PrivilegeBig
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemVipRightCenterUpTalksBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes

abstract class PrivilegeBigBinder : ClickableViewBindingBinder<PrivilegeBig, ItemVipRightCenterUpTalksBinding>(
    ItemVipRightCenterUpTalksBinding::inflate
) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<PrivilegeBig, ItemVipRightCenterUpTalksBinding>, parent: ViewGroup) {
        super.onViewHolderCreated(holder, parent)
        holder.itemView.outlineProvider = RoundOutlineProvider(DensityUtils.dpToPx(holder.context, 8f))
        // Without clipToOutline the outline provider only shapes shadows, and children such as the
        // cover would draw past the rounded corners.
        holder.itemView.clipToOutline = true
    }

    override fun bindItem(holder: ViewBindingHolder<PrivilegeBig, ItemVipRightCenterUpTalksBinding>, privilege: PrivilegeBig) {
        holder.binding.cover.setImageUrlOrRes(privilege.cover, R.drawable.video_detail_recommend)
        holder.binding.title.text = privilege.name
        holder.binding.summary.text = privilege.summary
        holder.binding.receive.text = privilege.button
    }
}
