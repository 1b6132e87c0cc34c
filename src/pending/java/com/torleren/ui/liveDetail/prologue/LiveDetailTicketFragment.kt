/*
 * Shows the ticket list for the live event from the host intent's "detail" extra and handles taps
 * on the tickets. On every resume it requests pretreatment data for liveDetailInfo.id. When that
 * data has content, it replaces the list adapter with a MultiTypeAdapter over bean.ticket. Taps go
 * to onClickTicket together with that bean, so its coupon can be passed on to payment.
 * onClickTicket sends logged-out users to login, type 1 tickets to payment or a toast, and type 2
 * tickets to an exchange dialog for valid VIP users or to the VIP rights page otherwise.
 */
package com.torleren.ui.liveDetail.prologue

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.common.app.context.AppContext2
import com.common.item.OnTicketClickListener
import com.common.net.ErrorHandler
import com.common.net.MainScheduler
import com.common.util.ToastHelper
import com.common.util.stat.EventTracker
import com.drakeet.multitype.MultiTypeAdapter
import com.torleren.R
import com.torleren.base.fragment.BaseFragment
import com.torleren.bean.ticket.LiveDetailPretreatmentNewBean
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.ui.liveDetail.pay.TicketPayActivity
import com.torleren.ui.user.regLogin.LoginActivity
import com.torleren.ui.vip.VipRightActivity
import e.c0.b.f.a.c.a_2
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 直播详情 - 票务列表Fragment
 *
 */
class LiveDetailTicketFragment : BaseFragment() {

    lateinit var liveDetailInfo: LiveDetailInfo

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        liveDetailInfo = activity.intent.getParcelableExtra("detail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.include_live_detail_bottom_item_site, container, false)
    }

    /**
     * Runs on every resume, so returning from the login, payment or VIP screens fetches the list
     * again and builds a fresh adapter.
     */
    override fun onResume() {
        super.onResume()

        val service = AppContext2.liveDetailService()
        a_2.a(service.pretreatment(liveDetailInfo.id).compose(MainScheduler.transformer()), this)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                result.content?.let { bean ->
                    requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = MultiTypeAdapter(bean.ticket).apply {
                        // The listener closes over this bean, so taps always pair a ticket with
                        // the response it came from.
                        register(Ticket::class.java, object : OnTicketClickListener() {
                            override fun onTicketClick(ticket: Ticket) {
                                onClickTicket(bean, ticket)
                            }
                        })
                    }
                }
            }, ErrorHandler.defaultHandler())
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * 点击票
     */
    private fun onClickTicket(bean: LiveDetailPretreatmentNewBean, ticket: Ticket) {
        // The user check comes first; a logged-out user is sent to login whatever the ticket type
        // is.
        val userManager = AppContext2.userManager()
        val user = userManager.currentUser()
        if (user == null) {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        } else {
            // A sold-out type 1 ticket also fails the type 2 test below, so tapping it does
            // nothing.
            if (ticket.type == 1 && !ticket.isSellOut) {
                //收费票的显示
                if (ticket.isBuyTickets) {
                    startActivity(
                        TicketPayActivity.newIntent(
                            requireContext(),
                            liveDetailInfo,
                            ticket,
                            bean.coupon
                        )
                    )
                } else {
                    // The ticket is not sold out but isBuyTickets is false, so its own
                    // unavailableMsg is shown instead of opening payment.
                    ToastHelper.show(this, ticket.unavailableMsg)
                }
            } else if (ticket.type == 2 && ticket.id != null) {
                if (user.isVipValid) {
                    // An already exchanged or bought ticket gets no dialog, so the tap does
                    // nothing.
                    if (!ticket.isExchangedOrBought) {
                        AlertDialog.Builder(requireContext())
                            .setTitle(R.string.liveDetail_ticketExchange_title)
                            .setMessage(R.string.liveDetail_ticketExchange_msg)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                AppContext2.ticketService().exchangeTicket(ticket.id!!)
                                    .compose(MainScheduler.transformer())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                        // Only status 1 updates the local ticket: bought_num
                                        // becomes 1 and the list is redrawn without a refetch. The
                                        // server message is shown for every status.
                                        if (it.status == 1) {
                                            ticket.bought_num = 1
                                            requireView().findViewById<RecyclerView>(R.id.rv_list).adapter?.notifyDataSetChanged()
                                        }
                                        ToastHelper.show(context, it.message)
                                    }, ErrorHandler.defaultHandler())
                            }
                            .setNegativeButton(android.R.string.cancel, null)
                            .show()
                    }
                } else {
                    // The event is tracked before the VIP page is opened.
                    EventTracker.track("member_join")
                    //点击跳转开通会员界面
                    startActivity(Intent(activity, VipRightActivity::class.java))
                }
            }
        }
    }
}
