/*
 * Builds a selectable row for a usable ticket from two child binders that both receive the row's
 * item. SelectableTicketBinder drives a checkbox on the outer layout, and ItemBinder fills the
 * nested ticket layout. The view holder inflates ItemNewTicketBinding once and exposes two
 * sub-holders, one for each child binder. Each child also reads the shared chosenCoupon field. A
 * tap anywhere on the row passes the bound item to onBeanClick, which this class does not
 * implement.
 */
package com.torleren.ui.talker.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.TicketUsable
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.binder.BeanClickListener
import com.torleren.binder.CompositeBinder
import com.torleren.component_base.databinding.ItemTicketBinding
import com.torleren.component_liveproxy.databinding.ItemNewTicketBinding
import ui.ticket.ItemBinder

/**
 * 可用票(可选的)
 */
abstract class ItemUsableTicketBinder(
    chosenCoupon: ObservableField<TicketUsable>
) : CompositeBinder<TicketUsable, ItemUsableTicketBinder.UsableTicketViewHolder>(), BeanClickListener<TicketUsable> {

    init {
        // Both children map the row item unchanged with { it }, but each targets a different
        // sub-holder, so the checkbox state and the ticket body are bound separately on the same
        // view.
        addChildBinder({ it }, { it.newTicketHolder }, SelectableTicketBinder(chosenCoupon))
        addChildBinder({ it }, { it.ticketHolder }, ItemBinder(-1))
    }

    override fun inflateViewHolder(inflater: LayoutInflater, parent: ViewGroup): UsableTicketViewHolder {
        return UsableTicketViewHolder(ItemNewTicketBinding.inflate(inflater, parent, false))
    }

    class UsableTicketViewHolder(viewBinding: ItemNewTicketBinding) :
        ViewBindingHolder<TicketUsable, ItemNewTicketBinding>(viewBinding) {

        /**
         * This wraps the same binding as the outer holder, giving SelectableTicketBinder a holder
         * of the type it expects.
         */
        val newTicketHolder = ViewBindingHolder<TicketUsable, ItemNewTicketBinding>(viewBinding)

        /**
         * This sub-holder points at the included ticket layout only, so ItemBinder never touches
         * the checkbox.
         */
        val ticketHolder = ViewBindingHolder<TicketUsable, ItemTicketBinding>(viewBinding.ticket)

    }

    override fun onHolderCreated(holder: UsableTicketViewHolder, group: ViewGroup) {
        super.onHolderCreated(holder, group)
        // The listener sits on the whole row because the checkbox is made non-clickable. A row
        // with a null item ignores the tap.
        holder.itemView.setOnClickListener { v ->
            holder.item?.let { //ticketUsable
                onBeanClick(it)
            }
        }
    }

    class SelectableTicketBinder(val chosenCoupon: ObservableField<TicketUsable>) :
        BaseEnvironmentTwoWayLayoutBinder<TicketUsable, ItemNewTicketBinding>(
            chosenCoupon, ItemNewTicketBinding::inflate
        ) {

        override fun setupBinding(holder: ViewBindingHolder<TicketUsable, ItemNewTicketBinding>, setup: Boolean) {
            // The box is checked only when the row item equals the chosen coupon and is non-null.
            // A null item with a null chosenCoupon would compare equal, so the null check keeps
            // that box unchecked.
            holder.binding.checkBox.isChecked =
                chosenCoupon.get() == holder.item && holder.item != null
        }

        override fun onViewHolderCreated(
            holder: ViewBindingHolder<TicketUsable, ItemNewTicketBinding>,
            group: ViewGroup
        ) {
            super.onViewHolderCreated(holder, group)
            holder.binding.checkBox.visibility = View.VISIBLE
            // Because the box takes no clicks, its state changes only through setupBinding when
            // chosenCoupon matches.
            holder.binding.checkBox.isClickable = false
        }
    }
}
