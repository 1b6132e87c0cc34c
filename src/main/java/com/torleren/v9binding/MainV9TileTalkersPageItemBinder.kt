/*
 * Binds one talker cell. Corners are rounded once at holder creation and each bind only loads the
 * cover, while clicks are handled by the clickable base binder and left to subclasses.
 */
package com.torleren.v9binding

import android.view.ViewGroup
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.main.MainSectionBean
import com.torleren.binder.ClickableViewBindingBinder
import com.torleren.component_main.R
import com.torleren.component_main.databinding.ItemMainV9TileTalkersPageItemBinding
import com.torleren.view.RoundOutlineProvider
import com.torleren.viewModel.setImageUrlOrRes
import density.dpToPx

/**
 * 一个格子对应的点击逻辑的binder
 */
abstract class MainV9TileTalkersPageItemBinder :
    ClickableViewBindingBinder<MainSectionBean, ItemMainV9TileTalkersPageItemBinding>(ItemMainV9TileTalkersPageItemBinding::inflate) {

    override fun onViewHolderCreated(
        holder: ViewBindingHolder<MainSectionBean, ItemMainV9TileTalkersPageItemBinding>,
        group: ViewGroup,
    ) {
        super.onViewHolderCreated(holder, group)
        val view = holder.itemView
        // Clipping to the outline makes the 8dp round outline cut the image itself, not just its
        // shadow. It is set at creation because it never depends on the bean.
        view.clipToOutline = true
        view.outlineProvider = RoundOutlineProvider(holder.context.dpToPx(8f))
    }

    override fun bindItem(holder: ViewBindingHolder<MainSectionBean, ItemMainV9TileTalkersPageItemBinding>, bean: MainSectionBean) {
        holder.binding.image.setImageUrlOrRes(bean.cover, R.drawable.site_detail_recommend_2_3)
    }
}
