/*
 * Binds a coupon row through the shared ItemBinder, then replaces the stamp text. Status 0 shows
 * the expired label; any other status shows the exchanged label. Both are written one character
 * per line.
 */
package com.torleren.ui.vip.newVip.assets.tickets

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.AssetsPreferentialSection
import com.torleren.component_base.databinding.ItemTicketBinding
import ui.ticket.ItemBinder

class TicketSectionBinder(status: Int) : ItemBinder<AssetsPreferentialSection>(status) {

    override fun bindItem(
        holder: ViewBindingHolder<AssetsPreferentialSection, ItemTicketBinding>,
        item: AssetsPreferentialSection
    ) {
        super.bindItem(holder, item)
        holder.binding.apply {
            if (item.status == 0) {
                useText.text = "已\n过\n期"
            } else {
                useText.text = "已\n兑\n换"
            }
        }
    }
}
