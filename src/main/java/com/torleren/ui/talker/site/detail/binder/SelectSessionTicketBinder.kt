/*
 * Renders one selectable ticket row in a list: the check box shows the ticket's date and name and
 * is ticked when the row's ticket equals the shared chosen ticket. Rows with no remaining stock
 * are disabled and show a sold-out label. The same ObservableField is passed to the two-way base
 * binder and exposed as chosenTicket, so every row compares against one selection. Taps on the row
 * or on its check box go to onTicketChosen, which subclasses implement, but only for bound rows
 * that still have stock.
 */
package com.torleren.ui.talker.site.detail.binder

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableField
import com.torleren.adapter.ViewBindingHolder
import com.torleren.bean.ticket.Ticket
import com.torleren.binder.BaseEnvironmentTwoWayLayoutBinder
import com.torleren.component_liveproxy.databinding.ItemSelectSessionBinding

/**
 * 选择场次项
 * @property chosenTicket 已选择券
 */
abstract class SelectSessionTicketBinder @JvmOverloads constructor(chosenCoupon: ObservableField<Ticket> = ObservableField()) :
    BaseEnvironmentTwoWayLayoutBinder<Ticket, ItemSelectSessionBinding>(chosenCoupon, ItemSelectSessionBinding::inflate) {

    @JvmField
    val chosenTicket: ObservableField<Ticket> = chosenCoupon

    abstract fun onTicketChosen(ticket: Ticket);

    override fun setupBinding(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, rebind: Boolean) {
        val binding = holder.binding
        // Selection is compared by equality with the row's item, so only the row whose ticket
        // equals the chosen one is ticked.
        binding.checkBox.isChecked = chosenTicket.get() == holder.item && holder.item != null
        // A remain_num of zero or below counts as sold out, so a value of 0 disables the row and
        // shows the label.
        if (holder.item!!.remain_num <= 0) {
            // 售罄
            binding.root.isEnabled = false
            binding.sellOut.visibility = View.VISIBLE
        } else {
            // Both branches set both properties, so a reused view does not keep a sold-out state
            // from an earlier row.
            binding.root.isEnabled = true
            binding.sellOut.visibility = View.GONE
        }
    }

    override fun onViewHolderCreated(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, group: ViewGroup) {
        super.onViewHolderCreated(holder, group)
        holder.itemView.setOnClickListener {
            onItemClick(holder,this, it)
        }
        // The check box handles its own taps, so it needs its own listener to reach the same
        // selection path as the row.
        holder.binding.checkBox.setOnClickListener {
            onCheckClick(holder, this, it)
        }
    }

    override fun bindItem(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, ticket: Ticket) {
        // The date and name are joined with two spaces, as in "date  name".
        holder.binding.checkBox.text = "${ticket.date}  ${ticket.name}"
    }

    companion object {
        /**
         * Returns early when the holder has no item or the ticket is sold out, so onTicketChosen
         * only ever receives an available ticket.
         */
        private fun onItemClick(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, binder: SelectSessionTicketBinder, view: View) {
            val item = holder.item ?: return
            if (item.remain_num <= 0) {
                return
            }
            binder.onTicketChosen(item)
        }

        private fun onCheckClick(holder: ViewBindingHolder<Ticket, ItemSelectSessionBinding>, binder: SelectSessionTicketBinder, view: View) {
            val item = holder.item ?: return
            if (item.remain_num <= 0) {
                return
            }
            binder.onTicketChosen(item)
        }

    }
}
