/*
 * Shows the purchase options for a paid live play, lets the user pick the regular or VIP price,
 * and then hands the chosen pay channel to LivePlayPayPresenter. The activity also implements
 * PayResultContract, so the presenter calls back into it for a progress dialog and for the final
 * PayResult. onCreate needs the payInfo extra and finishes at once without it; otherwise it
 * creates the presenter, inflates the binding, renders prices through showPayInfo and wires the
 * pay-type buttons. Returning from the VIP center with RESULT_OK redraws the prices, and a
 * successful payment finishes this screen with RESULT_OK.
 */
package com.torleren.ui.liveDetail.pay

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.user.User
import com.torleren.bean.video.LivePayInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ActivityLivePlayPayHintBinding
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.ArgumentProperty
import com.torleren.util.kotlin.IntDelegate
import com.torleren.util.kotlin.IntentExtraDelegate
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.presenter.PayResultContract
import com.torleren.viewModel.buildPriceText
import com.torleren.viewModel.setStrikeThrough
import com.torleren.viewModel.appendWithSpans
import router.Router
import payment.coupon.PayTypeController

@Route(path = "/liveDetail/payHint", extras = 2)
class LivePlayPayHintActivity : StatisticsActivity(), PayResultContract {

    /**
     * Passed to the presenter as the detail id for every payment attempt.
     */
    private val detailId: Int by IntDelegate("")
    private val detailTitle: String by ArgumentProperty("title")
    /**
     * Nullable extra; onCreate finishes the activity when it is absent, so later code reads it
     * only after that check.
     */
    private val payInfo: LivePayInfo? by IntentExtraDelegate("detail")

    private lateinit var binding: ActivityLivePlayPayHintBinding

    /**
     * Captured once at construction, so every redraw in bindTicketInfo checks isVipValid on this
     * same User object.
     */
    private val user: User = AppServiceLocator.userHolder.currentUser!!

    private var presenter: LivePlayPayPresenter? = null

    /**
     * The presenter calls this before starting a payment and dismisses the returned dialog after
     * the result arrives; it cannot be cancelled by back or outside touch, so the user waits for
     * the result.
     */
    override fun createDialog(msg: String): DialogInterface {
        return ProgressDialog(this).apply {
            setMessage(msg)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun onPayResult(payResult: PayResult) {
        // On success the result and finish happen only when the success dialog is dismissed, not
        // right after the toast.
        if (payResult.successful) {
            ToastUtil.showResToast(this, R.string.ticket_success)
            PaySuccessDialog(this).apply {
                setOnDismissListener {
                    setResult(RESULT_OK)
                    finish()
                }
            }.show()
        } else {
            // Uses the failure reason in the message when present, otherwise the generic failure
            // text.
            ToastUtil.showTextToast(
                this, payResult.reason?.let { getString(R.string.ticket_failed_withReason, it) }
                    ?: getString(R.string.ticket_failed)
            )
            presenter?.onOrderFailed(payResult.orderId)
        }
    }

    private fun showPayInfo(title: String, payInfo: LivePayInfo) {
        binding.tvTitle.text = title
        // pay_type 1 renders prices only when normal users may pay, pay_type 2 always renders
        // them, and any other case leaves the price views as they were, with only the title set.
        when {
            payInfo.pay_type == 1 && payInfo.isAllowNormalUserPay() -> {
                bindTicketInfo(payInfo)
            }
            payInfo.pay_type == 2 -> {
                bindTicketInfo(payInfo)
            }
        }
    }

    private fun bindTicketInfo(payInfo: LivePayInfo) {
        //VIP票价
        val vipTicketPrice = payInfo.vipTicket?.price.let {
            if (!it.isNullOrEmpty()) {
                if (payInfo.vipTicket?.price != "0") {
                    payInfo.vipTicket?.price.toString()
                } else {
                    ""
                }
            } else {
                ""
            }
        }
        with(binding.tvVipPrice) {
            text = SpannableStringBuilder().apply {
                // An empty VIP price leaves the view empty, without the size span or the unit
                // suffix.
                if (vipTicketPrice == "") {
                    append(vipTicketPrice)
                } else {
                    appendWithSpans(
                        this,
                        vipTicketPrice,
                        RelativeSizeSpan(1.5833334f)
                    )
                    append('元')
                }
            }
        }

        //常规票价
        with(binding.tvTicketPrice) {
            text = SpannableStringBuilder().apply {
                appendWithSpans(
                    this,
                    payInfo.ticket?.price.toString(),
                    RelativeSizeSpan(1.5833334f)
                )
                append('元')
            }
        }

        with(binding.tvOtherRights) {
            // Label and value are shown or hidden together, hidden when the rights text is null or
            // blank.
            val usefulText = !payInfo.other_rights.isNullOrBlank()
            isVisible = usefulText
            binding.tvOtherRightsLabel.isVisible = usefulText
            text = payInfo.other_rights
        }

        // VIP users see the regular price struck through and recoloured, its buy button hidden,
        // and tvBuyVip buying at the VIP price; other users get tvBuyVip opening the VIP center
        // and tvBuyTicket buying at the regular price.
        if (user.isVipValid()) {
            //原价
            binding.tvTicketPrice.setStrikeThrough(true)
            //原价颜色
            binding.tvTicketPrice.setTextColor(0xFF999999.toInt())
            //凭证
            binding.tvBuyTicket.isVisible = false
            with(binding.tvBuyVip) {
                text = getString(R.string.livePlayPayHint_buyNow, payInfo.vipTicket?.price)
                setOnClickListener {
                    onVipTicketClicked(payInfo)
                }
            }
        } else {
            //开通VIP
            with(binding.tvBuyVip) {
                text = getString(R.string.livePlayPayHint_joinVip, payInfo.buy_vip_tips)
                setOnClickListener {
                    onVipCenterClicked()
                }
            }
            //凭证
            with(binding.tvBuyTicket) {
                text = getString(R.string.livePlayPayHint_buyNow, payInfo.ticket?.price)
                setOnClickListener {
                    onTicketClicked(payInfo)
                }
            }
        }
    }

    /**
     * Moves from choosing a ticket to choosing a pay channel, showing the chosen price; a null
     * price leaves the pay price text empty.
     */
    private fun showTicketPrice(price: String?) {
        with(binding.tvPayPrice) {
            text = price?.let { buildPriceText(it, 1.9230769f) }
        }
        with(binding.layoutTicketSelect) {
            isVisible = false
        }
        with(binding.layoutPayChannel) {
            isVisible = true
        }
    }

    /**
     * 常规票价点击处理
     */
    private fun onTicketClicked(payInfo: LivePayInfo) {
        showTicketPrice(payInfo.ticket?.price)
    }


    /**
     * 去购买 VIP 会员点击处理
     */
    private fun onVipCenterClicked() {
        // Started with REQUEST_CODE_PAY so onActivityResult can redraw the prices after the VIP
        // purchase returns.
        Router.getInstance().build("/vip/vipCenter").navigation(this, REQUEST_CODE_PAY)
    }

    /**
     * VIP 专享价点击处理
     */
    private fun onVipTicketClicked(payInfo: LivePayInfo) {
        showTicketPrice(payInfo.vipTicket?.price)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_PAY && resultCode == RESULT_OK) {//购买VIP成功
            // Re-running showPayInfo re-evaluates user.isVipValid, switching the buttons to the
            // VIP-price layout when the purchase took effect.
            payInfo?.let { showPayInfo(detailTitle, it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Local copy of the delegated property so the null check below smart-casts it for the rest
        // of onCreate.
        val payInfo = payInfo

        if (payInfo == null) {
            finish()
            return
        }

        // Created before any click handler is wired, since those handlers call it.
        presenter = LivePlayPayPresenter(this,this)

        binding = bindActivityWithBlock(
            this, R.layout.activity_live_play_pay_hint,
            ActivityLivePlayPayHintBinding::bind
        )
        showPayInfo(detailTitle, payInfo)

        PayTypeController(
            false, ChannelFlavorFeaturesInterface.BuyLivePlay::class.java,
            binding.tvPayTypeFirst, binding.tvPayTypeSecond, binding.tvPayTypeThird, binding.tvPayTypeFourth
        ).bindClicks { _, type ->
            presenter?.payWithChannel(this@LivePlayPayHintActivity, detailId, payInfo, type)
        }

        binding.btnClose.setOnClickListener {
            finish()
        }
    }

    companion object {

        /**
         * Shared by the VIP-center navigation and the onActivityResult check.
         */
        const val REQUEST_CODE_PAY = 1
    }

}
