/*
 * Shows the price and expiry of a video ticket, lets the user choose a pay type, and buys it
 * through VideoPlayPayPresenter. The ticket arrives as the "detail" extra, and without it the page
 * closes at once. The presenter reports back via PayResultContract: createDialog for progress and
 * onPayResult for the outcome, where success sets RESULT_OK only after the success dialog is
 * dismissed.
 */
package com.torleren.ui.pay

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.user.User
import com.torleren.bean.video.LivePayInfo
import com.torleren.component_video.R
import com.torleren.component_video.databinding.ActivityVideoPlayPayHintBinding
import com.torleren.ui.liveDetail.pay.PaySuccessDialog
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.DateFormatter
import com.torleren.util.kotlin.IntDelegate
import com.torleren.util.kotlin.IntentExtraDelegate
import com.torleren.util.kotlin.StringDelegate
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.presenter.PayResultContract
import payment.coupon.CheckedPayTypeController

/**
 * 支付提示弹框
 *
 * @className com.torleren.ui.pay.VideoPlayPayHintActivity
 */
@Route(path = "/video/payHint", extras = 2)
class VideoPlayPayHintActivity : StatisticsActivity(), PayResultContract {

    companion object {
        const val REQUEST_PAY = 1
    }

    private lateinit var binding: ActivityVideoPlayPayHintBinding

    internal val detailId: Int by IntDelegate("id")

    internal val detailTitle: String by StringDelegate("title")

    internal val payInfo: LivePayInfo? by IntentExtraDelegate<LivePayInfo>("detail")

    /**
     * Read once when the activity object is built; bindPayInfo uses it to choose between the
     * ticket price and the VIP price.
     */
    internal val user: User = AppServiceLocator.userHolder.currentUser!!

    var presenter: VideoPlayPayPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no ticket info there is nothing to show or buy, so the page closes before the
        // layout is bound.
        val info = payInfo ?: kotlin.run { finish();return }
        presenter = VideoPlayPayPresenter(this, this)
        binding = bindActivityWithBlock(R.layout.activity_video_play_pay_hint, ActivityVideoPlayPayHintBinding::bind)
        bindPayInfo(info)

        //pay state controller
        val payTypeController = CheckedPayTypeController(
            true, ChannelFlavorFeaturesInterface.BuyVideoPlay::class.java,
            binding.tvPayType, binding.tvWeChatPay, binding.tvAliPay, binding.tvChannelPay
        )

        //action
        binding.tvBuyNow.setOnClickListener {
            // The pay type is read at click time, so the latest selection in the controller is
            // used.
            presenter?.startPay(this@VideoPlayPayHintActivity, detailId, info, payTypeController.selectPayType)
        }

        binding.ivClose.setOnClickListener { finish() }
    }

    internal fun bindPayInfo(payInfo: LivePayInfo) {
        // 设置金额
        if (payInfo.vipTicket == null || payInfo.vipTicket!!.price.isNullOrEmpty() || payInfo.vipTicket!!.price == "0") {
            binding.tvNormalPrice.visibility = View.GONE
            binding.tvVipPrice.visibility = View.GONE
        } else {
            binding.tvNormalPrice.text = getString(R.string.videoPlayPayHint_price, payInfo.ticket?.price)
            binding.tvVipPrice.text = getString(R.string.videoPlayPayHint_vipPrice, payInfo.vipTicket?.price ?: "免费")
        }

        // valid_period is in seconds and counted from now, e.g. 86400 gives the same time
        // tomorrow.
        binding.tvValidPeriod.text = getString(R.string.videoPlayPayHint_validPeriod, DateFormatter.format(System.currentTimeMillis() + payInfo.valid_period * 1000L, "yyyy-MM-dd HH:mm"))
        // Users without valid VIP pay the ticket price. VIP users pay the VIP price unless it is
        // empty or "0", in which case they pay the ticket price, e.g. a VIP price of "0" shows the
        // ticket price.
        binding.tvBuyNow.text = getString(R.string.videoPlayPayHint_buyNow, if (!user.isVipValid()) payInfo.ticket?.price else payInfo.vipTicket?.price?.takeIf { !it.isNullOrEmpty() && it != "0" } ?: payInfo.ticket?.price)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            REQUEST_PAY -> {
                if (resultCode == RESULT_OK) {
                    // Redraws from the same ticket info, so the expiry is recomputed from the
                    // current time.
                    payInfo?.let { bindPayInfo(it) }
                }
            }
        }
    }

    override fun onPayResult(result: PayResult) {
        if (result.successful) {
            ToastUtil.showToast(this, R.string.ticket_success)

            val dialog: Dialog = PaySuccessDialog(this)
            // The caller gets RESULT_OK, and the page closes, only once the success dialog is
            // dismissed.
            dialog.setOnDismissListener { setResult(RESULT_OK);finish() }
            dialog.show()
        } else {
            if (result.reason != null) {
                ToastUtil.showToast(this, getString(R.string.ticket_failed_withReason, result.reason))
            } else {
                ToastUtil.showToast(this, getString(R.string.ticket_failed))
            }

            // On failure the page stays open and the presenter is handed the order id.
            presenter?.let { it.onPayStatus(result.orderId) }
        }
    }

    override fun createDialog(reason: String): DialogInterface {
        // Each call builds and shows a new non-cancellable dialog and returns it for the caller to
        // dismiss.
        return ProgressDialog(this).apply {
            setMessage(reason)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

}
