/*
 * Binds one ticket entry into a rule row, putting the ticket's name into the title view and its
 * num value into the quantity view.
 */
package com.torleren.ui.vip.newVip.assets.giveAway

import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.vip.newVip.assets.Ticket
import com.torleren.binder.ViewBindingItemBinder
import com.torleren.component_list.databinding.ItemGiveAwayBuddyRuleBinding

/**
 * 赠送的入场券
 */
class GiveAwayTicketBinder :
    ViewBindingItemBinder<Ticket, ItemGiveAwayBuddyRuleBinding>(ItemGiveAwayBuddyRuleBinding::inflate) {
    override fun bindItem(
        holder: ViewBindingHolder<Ticket, ItemGiveAwayBuddyRuleBinding>,
        ticket: Ticket
    ) {
        with(holder.binding) {
            tvTitle.setText(ticket.name)
            tvQuantity.setText(ticket.num)
        }
    }
}
