/*
 * Fills a talker row with the cover image from icon, with default_head_icon given as the resource
 * alternative, plus the name and brief text; click handling is left to subclasses such as
 * TalkerDetailBinder.
 */
package com.torleren.ui.talker.a2z

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.user.Talker
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_list.R
import com.torleren.component_list.databinding.ItemTalkersTalkBinding
import com.torleren.viewModel.setImageUrlOrRes

abstract class TalkerItemBinder :
    ClickableViewBindingBinder<Talker, ItemTalkersTalkBinding>(ItemTalkersTalkBinding::inflate) {

    override fun bindItem(holder: ViewBindingHolder<Talker, ItemTalkersTalkBinding>, item: Talker) {
        holder.binding.ivCover.setImageUrlOrRes(item.icon, R.drawable.default_head_icon)
        holder.binding.tvName.text = item.name
        holder.binding.tvInfo.text = item.brief
    }

}
