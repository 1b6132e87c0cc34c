/*
 * Binds a MainSectionBean into a talker card. The card root gets an 8dp rounded clip once when the
 * holder is created. Each bind sets the cover image, the talker name and the brief summary after
 * the base bindItem runs.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9TalkerCardsItemBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes
import density.dpToPx

abstract class TalkerCardsBinder : ClickableViewBindingBinder<MainSectionBean, ItemMainV9TalkerCardsItemBinding>(ItemMainV9TalkerCardsItemBinding::inflate) {

    override fun onViewHolderCreated(holder: ViewBindingHolder<MainSectionBean, ItemMainV9TalkerCardsItemBinding>, root: ViewGroup) {
        super.onViewHolderCreated(holder, root)
        val cardView = holder.binding.root
        // Clipping to the outline trims the card's children, the cover included, to the rounded
        // corners. It does not depend on the item, so it is set once per holder.
        cardView.outlineProvider = RoundOutlineProvider(dpToPx(holder.context, 8f))
        cardView.clipToOutline = true
    }

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9TalkerCardsItemBinding>, item: MainSectionBean) {
        super.bindItem(holder, item)
        val binding = holder.binding
        binding.ivCover.setImageUrlOrRes(item.cover, R.drawable.default_head_icon)
        binding.tvTalkerName.text = item.talkerName
        binding.tvSummary.text = item.brief
    }
}
