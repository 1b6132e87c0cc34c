/*
 * Shows usable tickets, a fixed title and unusable tickets in one RecyclerView. It tracks a single
 * selected usable ticket in an observable field, which the purchase screen reads when exchanging.
 */
package com.torleren.ui.talker

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.bean.ticket.BuyTicketExchangeBean
import com.torleren.bean.ticket.TicketTitle
import com.torleren.bean.ticket.TicketUnusable
import com.torleren.bean.ticket.TicketUsable
import com.torleren.ui.talker.binder.ItemUsableTicketBinder
import com.torleren.util.recyclerview.BaseMultiTypeListAdapter
import ticket.TicketTitleBinder
import ui.ticket.ItemBinder

class TicketSelectList(contentView: RecyclerView) : BaseMultiTypeListAdapter(contentView) {
    val selectedUsable = ObservableField<TicketUsable>()

    val unusableTitle = TicketTitle("以下此订单不适用")

    init {
        contentView.layoutManager = LinearLayoutManager(contentView.context)

        adapter.register(
            TicketUsable::class.java,
            object : ItemUsableTicketBinder(selectedUsable) {
                override fun onBeanClick(usable: TicketUsable) {
                    // Tapping the selected ticket again clears the selection, and tapping another
                    // one replaces it, so at most one ticket is selected. The comparison uses
                    // equals.
                    if (selectedUsable.get() == usable) {
                        selectedUsable.set(null)
                    } else {
                        selectedUsable.set(usable)
                    }
                }
            })
        adapter.register(TicketTitle::class.java, TicketTitleBinder())
        adapter.register(TicketUnusable::class.java, ItemBinder<TicketUnusable>(ItemBinder.TYPE_EXPIRED))
    }

    /**
     * Items are appended in order: usable tickets, the title, then unusable tickets. The title is
     * added even when the unusable list is empty.
     */
    fun bindExchange(bean: BuyTicketExchangeBean) {
        addListItems(list = bean.usable)

        addSingleItem(item = unusableTitle)
        addListItems(list = bean.unusable)

        adapter.notifyDataSetChanged()
    }
}
