/*
 * Runs the ticket exchange screen. It reads a site detail and a ticket from the intent, and
 * finishes immediately if either is missing. It then loads the site's exchange tickets into a
 * TicketSelectList. Tapping the select button exchanges the intent's ticket for the chosen usable
 * ticket. On success it shows a toast, navigates to the live event route, sets RESULT_OK and
 * finishes. The menu opens the FAQ page.
 */
package com.torleren.ui.talker

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivityBuyTicketNewBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.retrofitUtil.awaitSuccess
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.coroutineScope
import com.torleren.util.ToastUtil
import kotlinx.coroutines.launch

/**
 * 购票页
 */
@Route(path = "/gosite/ticketBuyList")
class BuyTicketNewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extras use the keys EXTRA_ID and "ticketId". Returning after finish stops the layout
        // and listeners from being set up.
        val goSiteDetail = intent.getParcelableExtra<GotoSiteDetailSection>(EXTRA_ID) ?: run {
            finish(); return
        }
        val ticket = intent.getParcelableExtra<Ticket>("ticketId") ?: run {
            finish(); return
        }
        val binding = bindActivityWithBlock(this, R.layout.activity_buy_ticket_new, BuyTicketBindingFactory)

        // The list owns the selectedUsable field that onExchangeClicked reads, so both share this
        // instance.
        val ticketSelectList = TicketSelectList(binding.rvContent)

        binding.tvSelect.setOnClickListener { view ->
            onExchangeClicked(ticketSelectList, this, ticket, view)
        }

        coroutineScope(this).launch {
            // When awaitLocalContent yields null, the coroutine returns and the list stays empty.
            val buyTicketExchange = AppServiceLocator.liveApi.getExchangeTicketList(goSiteDetail.id)
                .awaitLocalContent() ?: return@launch

            ticketSelectList.bindExchange(buyTicketExchange)
        }
    }

    private object BuyTicketBindingFactory : (View) -> ActivityBuyTicketNewBinding {
        override fun invoke(view: View) =
            ActivityBuyTicketNewBinding.bind(view)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_buy_ticket_new, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_ticket_help) {
            startActivity(Intent(this, TicketFaqActivity::class.java))
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val EXTRA_ID = "id"

        private fun onExchangeClicked(ticketSelectList: TicketSelectList, activity: BuyTicketNewActivity, ticket: Ticket, view: View) {
            // The selection is read at tap time. Null means no usable ticket is chosen yet, so a
            // hint toast is shown instead.
            val selectedUsable = ticketSelectList.selectedUsable.get()
            if (selectedUsable == null) {
                ToastUtil.toast(activity, activity.getString(R.string.ticket_select_ticket_hint))
                return
            }

            // 开始兑换
            coroutineScope(activity).launch {
                val result =
                    AppServiceLocator.liveApi.exchangeProgramTicket(ticket.id.toString(), selectedUsable.id).awaitSuccess()
                // When the result is false, nothing else happens here and the screen stays open.
                if (result) {
                    ToastUtil.toast(activity, activity.getString(R.string.ticket_exchange_success))
                    ARouter.getInstance().build("/mine/liveEvent").navigation()

                    // RESULT_OK is set before finish so the caller receives it.
                    activity.setResult(RESULT_OK)
                    activity.finish()
                }
            }
        }
    }
}
