/*
 * Shows one VIP equity entry: its name and title fill the two text views, and the type decides the
 * root's state.
 */
package com.torleren.binder

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.NewVipFeaturedStatusEquity
import com.torleren.component_list.databinding.ItemVipInformationItemBinding

abstract class VipInformationBinder : ClickableViewBindingBinder<NewVipFeaturedStatusEquity, ItemVipInformationItemBinding>(ItemVipInformationItemBinding::inflate) {

    override fun bindData(
        holder: ViewBindingHolder<NewVipFeaturedStatusEquity, ItemVipInformationItemBinding>,
        item: NewVipFeaturedStatusEquity
    ) {
        holder.binding.apply {
            // Only type 1 makes the root enabled and activated; any other value, including 0,
            // leaves both false.
            root.isEnabled = item.type == 1
            root.isActivated = item.type == 1
            titleView.text = item.name
            summaryView.text = item.title
        }
    }
}
