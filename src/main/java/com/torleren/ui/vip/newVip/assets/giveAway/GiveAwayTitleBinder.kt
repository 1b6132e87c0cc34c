/*
 * Renders one give-away group: a header with its time and a nested list whose rows are drawn by
 * GiveAwaySectionBinder.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import android.view.ViewGroup
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.GiveAwayBean
import com.torleren.bean.vip.newVip.assets.GiveAwaySection
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemGiveAwaysTitleBinding

/**
 * 赠送记录Title
 */
class GiveAwayTitleBinder :
    ViewBindingItemBinder<GiveAwayBean, ItemGiveAwaysTitleBinding>(ItemGiveAwaysTitleBinding::inflate) {
    override fun onHolderCreated(
        holder: ViewBindingHolder<GiveAwayBean, ItemGiveAwaysTitleBinding>,
        group: ViewGroup
    ) {
        super.onHolderCreated(holder, group)
        // The nested adapter is created once per holder, not on every bind. bindItem depends on it
        // being set here when it casts rvContent.adapter.
        holder.binding.rvContent.adapter = MultiTypeAdapter().apply {
            // 赠送记录
            register(GiveAwaySection::class.java, GiveAwaySectionBinder())
        }
    }

    override fun bindItem(
        holder: ViewBindingHolder<GiveAwayBean, ItemGiveAwaysTitleBinding>,
        bean: GiveAwayBean
    ) {
        with(holder.binding) {
            tvTime.setText("赠送时间: ${bean.time}")
            (rvContent.adapter as MultiTypeAdapter).let {
                // The items are replaced as a whole and a full change is signalled, so a recycled
                // holder redraws its nested list for the new group.
                it.items = bean.data
                it.notifyDataSetChanged()
            }
        }
    }
}
