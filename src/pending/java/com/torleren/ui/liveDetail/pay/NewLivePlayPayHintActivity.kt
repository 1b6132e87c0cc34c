/*
 * Shows a pay prompt for the live broadcast passed in the "detail" extra, and closes at once if
 * that extra is absent. onCreate creates the presenter and the view binding, then bindDetail picks
 * which pay info applies and bindPayInfo fills the price texts and button actions based on the
 * user's VIP state. The pay channel buttons hand the selected channel to presenter.pay, which
 * reports back through the PayView methods showLoading and onPayResult. A successful payment sets
 * RESULT_OK once the success dialog is dismissed, and a RESULT_OK return from the VIP center
 * rebinds the detail.
 */
package com.torleren.ui.liveDetail.pay

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.bean.user.User
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.LivePayInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ActivityLivePlayPayHintBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.bindContentView

import app.core.user.data.AccountManager
import app.core.util.delegate.ActivityExtra
import app.core.util.ToastUtils
import app.core.util.pay.PayView
import app.core.flavor.pay.PayChannelButtons
import app.core.text.setStrikeThrough
import app.core.text.toPriceText

import t.d.a.s0
import t.d.a.y_2

@Route(path = "/liveDetail/newPayHint", extras = 2)
class NewLivePlayPayHintActivity : StatisticsActivity(), PayView {

    companion object {
        const val REQUEST_CODE = 1
    }

    private lateinit var binding: ActivityLivePlayPayHintBinding

    //额外信息
    private val detailInfo: LiveDetailInfo? by ActivityExtra("detail")
    /**
     * Read once when the activity is constructed; `!!` throws if getUser returns null, so a
     * logged-in user is a precondition.
     */
    private val user: User = AccountManager.getInstance().getUser()!!
    private var presenter: LivePlayPayPresenter? = null

    /**
     * Builds the price texts and wires f and h; it is called again after the VIP center returns,
     * so listeners and visibility are overwritten each time.
     */
    private fun bindPayInfo(b: LivePayInfo) {
        //vip_ticket付费票
        val ticketPriceStr = if (b.vip_ticket?.price.isNullOrEmpty()
        ) {
            "免费"
        } else {
            // A null, empty or "0" VIP price all become "免费", so "30" yields "30" and "0" yields
            // "免费".
            if (b.vip_ticket?.price != "0") {
                b.vip_ticket?.price.toString()
            } else {
                "免费"
            }
        }
        binding.o.text = SpannableStringBuilder().apply {
            // Branches on the sentinel string itself, so a free price gets no '元' suffix and no
            // size span.
            if (ticketPriceStr == "免费") {
                append(ticketPriceStr)
            } else {
                y_2.b(this, ticketPriceStr, RelativeSizeSpan(1.5833334f))
                append('元')
            }
        }

        //原价
        binding.m.text = SpannableStringBuilder().apply {
            y_2.b(this, b.ticket?.price.toString(), RelativeSizeSpan(1.5833334f))
            append('元')
        }

        // When other_rights is null or blank, both j and i are hidden together.
        val isOtherRightHide = b.other_rights.isNullOrBlank()
        binding.j.isVisible = !isOtherRightHide
        binding.i.isVisible = !isOtherRightHide
        binding.i.text = b.other_rights

        // VIP users buy through f at the vip_ticket price and h is hidden; other users get f
        // opening the VIP center and h buying at the full ticket price.
        if (user.isVipValid) {
            binding.m.setStrikeThrough(true)
            s0.b0(binding.m, 0xFF999999.toInt())
            binding.h.isVisible = false
            binding.f.text = getString(R.string.livePlayPayHint_buyNow, b.vip_ticket?.price)
            binding.f.setOnClickListener {
                showPrice(b.vip_ticket?.price)
            }
        } else {
            binding.f.text = getString(R.string.livePlayPayHint_joinVip, b.buy_vip_tips)
            binding.f.setOnClickListener {
                // The result comes back to onActivityResult through REQUEST_CODE.
                ARouter.getInstance().build("/vip/vipCenter").navigation(this, REQUEST_CODE)
            }

            //去付费
            binding.h.text = getString(R.string.livePlayPayHint_buyNow, b.ticket?.price)
            binding.h.setOnClickListener {
                showPrice(b.ticket?.price)
            }
        }
    }

    /**
     * Only sets k and swaps the visibility of b and d; payment itself starts from the channel
     * buttons wired in onCreate.
     */
    private fun showPrice(price: String?) {
        binding.k.text = price?.toPriceText(1.9230769f)
        binding.b.isVisible = false
        binding.d.isVisible = true
    }

    private fun bindDetail(detailInfo: LiveDetailInfo) {
        binding.n.text = detailInfo.title

        detailInfo.livePay?.let {
            // pay_type 1 is used only when isAllowNormalUserPay is true, otherwise pay_type 2 is
            // accepted. For example, pay_type 1 without permission falls through, and the inline
            // `return` leaves bindDetail with no pay info bound.
            val livePay = it.takeIf { lp -> lp.pay_type == 1 && lp.isAllowNormalUserPay } ?: (
                   it.takeIf { lp -> lp.pay_type == 2 }
                    ?: return)

            bindPayInfo(livePay)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Rebinds only when the result carries this activity's request code and RESULT_OK.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            detailInfo?.let {
                bindDetail(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Finishing here happens before binding is assigned, so no later code in onCreate runs
        // while binding is uninitialized.
        val info = detailInfo ?: run {
            finish()
            return
        }

        presenter = LivePlayPayPresenter(this, this)

        binding = bindContentView(this, R.layout.activity_live_play_pay_hint, ActivityLivePlayPayHintBinding::bind)

        bindDetail(info)

        //购买入口
        PayChannelButtons(
            false,
            ChannelFlavorFeaturesInterface.BuyLivePlay::class.java,
            binding.l, binding.q, binding.e, binding.g
        ).setOnPayListener { _, s ->
            presenter?.pay(this, info, s)
        }

        binding.c.setOnClickListener {
            finish()
        }
    }

    /**
     * The dialog cannot be cancelled by the user, and it is returned as a DialogInterface so the
     * caller can dismiss it.
     */
    override fun showLoading(reason: String): DialogInterface = ProgressDialog(this).apply {
        setMessage(reason)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        show()
    }

    override fun onPayResult(paySuccess: Boolean, orderId: Int) {
        if (paySuccess) {
            ToastUtils.show(this, R.string.ticket_success)
            val dialog: Dialog = PaySuccessDialog(this)
            dialog.setOnDismissListener {
                setResult(Activity.RESULT_OK)
                finish()
            }
            dialog.show()
        } else {
            // On failure the order is rechecked by its id through the presenter.
            ToastUtils.show(this, R.string.ticket_failed)
            presenter?.checkOrder(orderId)
        }
    }
}
