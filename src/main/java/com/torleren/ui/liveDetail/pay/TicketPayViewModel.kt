/*
 * Binds the checkout screen's data by extending CouponViewBinder over the coupon and price views.
 * It fills the ticket text views once at construction, and it holds a CheckedPayTypeController
 * over the WeChat, Alipay and channel radio buttons. totalPrice is recomputed from ticket price
 * times count on every read.
 */
package com.torleren.ui.liveDetail.pay

import android.view.View
import androidx.activity.result.ActivityResultCaller
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ActivityTicketPayBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import payment.coupon.CheckedPayTypeController
import payment.coupon.CouponViewBinder

/**
 * 门票支付ViewModel
 */
class TicketPayViewModel(viewBinding: ActivityTicketPayBinding, val detailInfo: GotoSiteDetailSection, val ticket: Ticket, val ticketNumber: Int) : CouponViewBinder(viewBinding.layoutCoupon, viewBinding.tvCoupon, viewBinding.tvCouponDiscount, viewBinding.tvActualPrice) {

    /**
     * 支付类型选择控制器
     */
    val paymentTypeGroup = CheckedPayTypeController(
            true,
            ChannelFlavorFeaturesInterface.BuyLiveTicket::class.java,
            null,
            viewBinding.rbPayWeixin,
            viewBinding.rbPayAli,
            viewBinding.rbPayChannel
    )

    /**
     * Initializers run in declaration order, so paymentTypeGroup is already built when this block
     * reads exclusive.
     */
    init {
        viewBinding.tvTicketName.text = ticket.name
        viewBinding.tvTicketDate.text = ticket.date
        viewBinding.tvAddress.text = detailInfo.address
        viewBinding.tvTicketTips.text = ticket.tips
        // totalPrice is a getter, so it is usable here. For example, a price of 25.0 with a count
        // of 2 gives 50.0, formatted by pay_priceShow.
        viewBinding.tvPrice.text = viewBinding.tvPrice.context.getString(R.string.pay_priceShow, totalPrice)
        // For example, ticket name "A" with count 3 shows "A 3 张".
        viewBinding.tvTicketInfo.text = "${ticket.name} $ticketNumber 张"

        // The pay type chooser is hidden when the controller is exclusive.
        viewBinding.layoutPayType.visibility = if (paymentTypeGroup.exclusive) View.GONE else View.VISIBLE
    }

    /**
     * 支付金额。
     */
    override val totalPrice: Float
        get() = ticket.price * ticketNumber

    /**
     * Must be called before the caller is started because it registers a launcher. Each call of
     * the lambda opens it with the detail id and "activity".
     */
    fun createPayAction(caller: ActivityResultCaller): () -> Unit {
        val activityLauncher = registerLauncher(caller)
        return { activityLauncher.launch(Pair(detailInfo.id, "activity")) }
    }
}
