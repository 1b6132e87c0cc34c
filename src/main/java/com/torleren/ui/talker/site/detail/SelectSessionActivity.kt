/*
 * Lets the user pick a ticket for a section, set a quantity and see the running total, then moves
 * on to a follow-up screen. onCreate reads the section from the intent and loads its ticket data
 * in lifecycleScope. It hands that data to a TicketCallback (a SelectSessionPresenter), whose
 * overrides update this activity. The activity's mutable state is the current ticket, remainNum
 * and the quantity, which is held only as the text of viewBinding.m and parsed back by
 * getQuantity. Both follow-up screens are started with REQUEST_CODE, and an OK result from either
 * closes this activity.
 */
package com.torleren.ui.talker.site.detail

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.base.app.LiveIntentFactory
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.BuyTicketDetailBean
import com.torleren.bean.ticket.Ticket
import com.torleren.component_liveproxy.R
import com.torleren.component_liveproxy.databinding.ActivitySelectSessionBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.viewModel.setBackgroundTint
import com.torleren.viewModel.setBackgroundTintList
import kotlinx.coroutines.launch
import router.Router

/**
 * 选场次
 */
class SelectSessionActivity : BaseActivity() {
    companion object {

        /**
         * Puts the section under EXTRA_ID, the same key onCreate reads back, so a caller must pass
         * a non-null section or the screen closes at once.
         */
        fun createIntent(context: Context, section: GotoSiteDetailSection): Intent {
            val intent = Intent(context, SelectSessionActivity::class.java)
            intent.putExtra(EXTRA_ID, section)
            return intent
        }

        const val EXTRA_ID = "id"

        /**
         * The code used both for the router navigation and for the detail intent, so
         * onActivityResult treats a result from either screen alike.
         */
        const val REQUEST_CODE = 1000
    }

    /**
     * Receives the presenter's callbacks and writes their effects into the activity's views and
     * fields, using the activity's private members directly.
     */
    class TicketCallback(
        private val activity: SelectSessionActivity,
        private val section: GotoSiteDetailSection,
        binding: ActivitySelectSessionBinding
    ) : SelectSessionPresenter(activity, binding) {

        override fun onTicketSelected(ticket: Ticket) {
            // Showing a new ticket resets the quantity text to 1 and the total to one ticket's
            // price, whatever was selected before.
            activity.viewBinding.o.isVisible = ticket.isExchangeTicket
            activity.viewBinding.g.isVisible = true
            activity.setTotalPrice(ticket.price)
            activity.viewBinding.m.text = "1"

            //无使用余额
            if (ticket.available == 0) {//可用数量为0
                // An available count of 0 greys out the controls and shows a toast; any other
                // value, including -1, re-enables them.
                activity.updateViewState(true)
                activity.viewBinding.o.isEnabled = false
                ToastUtil.show(activity, R.string.ticket_pay_plus_available)
            } else {//可用数量-1表示无限制 正常可用
                activity.updateViewState(false)
                activity.viewBinding.o.isEnabled = true
            }
            // The ticket and remainNum are stored only here; onSite, onConfirm, onAddress and
            // onCancel read them and assume a ticket has already been selected.
            activity.ticket = ticket
            activity.remainNum = ticket.remain_num

            activity.viewBinding.n.text = ticket.name
        }

        override fun onTicketCleared() {
            activity.viewBinding.g.isVisible = false
        }

        override fun onAddress() {
            Router.getInstance().build("/gosite/ticketBuyList")
                .withParcelable("id", section)
                .withParcelable("ticketId",activity.ticket)
                .navigation(activity,REQUEST_CODE)
        }

        override fun onSite() {
            // Lowers the quantity by one, never below 1, and recomputes the total from the stored
            // ticket price. For example, 3 at 25.0 becomes 2 and shows 50.0.
            val num = activity.getQuantity()
            if (num > 1) {
                activity.viewBinding.m.text = (activity.getQuantity() - 1).toString()
                activity.setTotalPrice(activity.ticket.price * activity.getQuantity())
            }

            // o is shown only while the quantity is exactly 1, and hidden once it goes up.
            activity.viewBinding.o.isVisible = activity.getQuantity() == 1

        }

        override fun onConfirm() {
            // Raises the quantity by one only if both limits allow it. The available count is
            // checked first, where -1 means no limit, then remainNum. For example, quantity 2,
            // available 5 and remainNum 2 gives num 3 > 2, so the remain toast is shown and the
            // quantity stays 2.
            val num = activity.getQuantity() + 1
            val available = activity.ticket.available
            if (available == -1 || activity.getQuantity() < activity.ticket.available) {
                if (num <= activity.remainNum) {
                    activity.viewBinding.m.text = (activity.getQuantity() + 1).toString()
                    activity.setTotalPrice(activity.ticket.price * activity.getQuantity())
                } else {
                    ToastUtil.show(activity, R.string.ticket_pay_plus_remain_num)
                }
            } else {
                ToastUtil.show(activity, R.string.ticket_pay_plus_available)
            }
            activity.viewBinding.o.isVisible = activity.getQuantity() == 1

        }

        override fun onCancel() {
            // The intent factory comes from a router provider, and the current ticket and quantity
            // are passed along so the next screen starts from this selection.
            val intentFactory = Router.getInstance().build("/liveDetail/iProvider").navigation() as LiveIntentFactory
            activity.startActivityForResult(intentFactory.createSiteDetailIntent(
                activity, section,
                activity.ticket,
                activity.getQuantity()

            ), REQUEST_CODE)
        }
    }


    lateinit var bean: BuyTicketDetailBean

    lateinit var ticket: Ticket
    /**
     * Copied from the selected ticket's remain_num; until a ticket is selected it stays 0.
     */
    private var remainNum = 0
    private val disabledColor = -0x383839//#c8c7c7
    private lateinit var viewBinding: ActivitySelectSessionBinding

    //置灰滤镜
    private val grayFilter by lazy {
        // Zero saturation turns the views' colours to grey; this single filter is shared by e and
        // f while the controls are disabled.
        val saturationMatrix = ColorMatrix()
        saturationMatrix.setSaturation(0f)//饱和度，0-1之间
        ColorMatrixColorFilter(saturationMatrix)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing section ends the activity before the layout is bound, so no other member is
        // used in that case.
        val section = intent.getParcelableExtra<GotoSiteDetailSection>(EXTRA_ID)
        if (section == null) {
            finish()
            return
        }
        viewBinding =
            bindActivityWithBlock(R.layout.activity_select_session, ActivitySelectSessionBinding::bind)

        val ticketCallback = TicketCallback(this, section,
            viewBinding)
        lifecycleScope.launch {
            // A null result returns early, so bean stays uninitialized and the callback is never
            // bound.
            val ticketBean = AppServiceLocator.liveApi.getActivityTickets(section.id).awaitLocalContent() ?: return@launch
            bean = ticketBean
            ticketCallback.bind(ticketBean)

        }

    }

    /**
     * Switches every affected view between the disabled colour and its normal look together, so
     * that the enabled state and the appearance stay in step.
     */
    private fun updateViewState(disabled: Boolean) {
        viewBinding.r.isEnabled = !disabled
        if (disabled) {
            viewBinding.t.setTextColor(disabledColor)
            //底色
            setBackgroundTint(viewBinding.r, disabledColor)
            viewBinding.e.isEnabled = false
            viewBinding.f.isEnabled = false
            viewBinding.e.colorFilter = grayFilter
            viewBinding.f.colorFilter = grayFilter
            //当前人数
            viewBinding.s.setTextColor(disabledColor)
            viewBinding.m.setTextColor(disabledColor)

        } else {
            viewBinding.t.setTextColor(Color.WHITE)
            //底色
            setBackgroundTintList(viewBinding.r, null)
            viewBinding.e.isEnabled = true
            viewBinding.f.isEnabled = true
            viewBinding.e.colorFilter = null
            viewBinding.f.colorFilter = null
            //当前人数
            viewBinding.s.setTextColor(
                ContextCompat.getColor(viewBinding.s.context, R.color.subTitle)
            )
            viewBinding.m.setTextColor(Color.WHITE)
        }
    }

    fun setTotalPrice(price: Float) {
        // The price is formatted as a Float string, so 25 appears as "25.0".
        val spannable = SpannableString(getString(R.string.ticket_price_total, "$price"))
        // Styles only the first three characters of the formatted string, at 11sp and in white.
        spannable.setSpan(AbsoluteSizeSpan(11, true), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannable.setSpan(
            ForegroundColorSpan(Color.WHITE),
            0,
            3,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        viewBinding.t.text = spannable
    }

    /**
     * Parses the displayed text back to an Int, so every quantity change goes through writing that
     * text.
     */
    fun getQuantity() = viewBinding.m.text.toString().toInt()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_CODE closes this screen; a cancelled result leaves the
        // selection in place.
        if (requestCode == REQUEST_CODE
            && resultCode == RESULT_OK
        ) {
            finish()
        }
    }
}
