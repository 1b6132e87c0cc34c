/*
 * Drives the session-picking screen. The constructor wires the four buttons to abstract hooks.
 * bind fills the title, address, buyer count, description, up to seven portraits and the ticket
 * list from one BuyTicketDetailBean. Ticket rows are drawn by a SelectSessionTicketBinder that
 * shares selectedTicket with this class, so subclasses read the current choice from that field and
 * learn of changes through onTicketSelected and onTicketCleared.
 */
package com.torleren.ui.talker.site.detail

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.databinding.ObservableField
import com.torleren.bean.ticket.BuyTicketDetailBean
import com.torleren.bean.ticket.Ticket
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivitySelectSessionBinding
import com.torleren.ui.talker.site.detail.binder.SelectSessionTicketBinder
import com.torleren.view.asyncinflater.AsyncViewInflater
import com.torleren.view.asyncinflater.ViewInflater
import com.torleren.viewModel.appendWithSpans

/**
 * 摘要：现场页面 选择相关互动实体
 */
abstract class SelectSessionPresenter(val context: Context, val binding: ActivitySelectSessionBinding){

    /**
     * Backs the ticket rows; bind only appends to it, so calling bind twice lists every ticket
     * twice.
     */
    protected val ticketAdapter = RecyclerViewAdapterDataObserverMultiList<Ticket>()
    /**
     * Holds the chosen ticket or null; the row binder receives this same instance.
     */
    protected val selectedTicket = ObservableField<Ticket>()

    init {
        binding.cancelButton.setOnClickListener { onCancel() }
        binding.confirmButton.setOnClickListener { onConfirm() }
        binding.siteButton.setOnClickListener { onSite() }
        binding.addressButton.setOnClickListener { onAddress() }
    }

    fun bind(bean: BuyTicketDetailBean) {
        ticketAdapter.addAll(bean.tickets_list)
        val activity = bean.activity
        binding.tvTitle.text = activity.title // 标题
        binding.tvAddress.text = SpannableStringBuilder().apply {
            append(context.getString(R.string.liveDetail_content_address))
            appendWithSpans(this, activity.site, ForegroundColorSpan(0xFFCCCCCC.toInt()))
        }
        binding.tvBuyCount.text = activity.buy_count
        binding.tvDescription.text = activity.description
        // Trims the bean's own list to its first seven entries, e.g. twelve portraits become
        // indices 0 to 6, and the bean keeps the shortened list.
        if (activity.user_portraits.size > 7)
            activity.user_portraits = activity.user_portraits.subList(0, 7)
        AsyncViewInflater.inflateViewsWithAdapter(binding.portraitContainer, activity.user_portraits, PortraitItemCreator())

        ViewInflater.inflate(binding.ticketContainer,
            ticketAdapter,
            object : SelectSessionTicketBinder(selectedTicket) {
                // Tapping the selected ticket again toggles it off; any other ticket becomes the
                // choice. onTicketSelected runs before the field is updated, so inside it
                // selectedTicket.get() still returns the previous ticket.
                override fun onTicketChosen(ticket: Ticket) {
                    if (selectedTicket.get() == ticket) {
                        selectedTicket.set(null)
                        onTicketCleared()
                    } else {
                        onTicketSelected(ticket)
                        selectedTicket.set(ticket)
                    }
                }
            })


    }

    protected abstract fun onSite()
    protected abstract fun onAddress()
    protected abstract fun onTicketSelected(ticket: Ticket)
    protected abstract fun onTicketCleared()
    protected abstract fun onCancel()
    protected abstract fun onConfirm()

}
