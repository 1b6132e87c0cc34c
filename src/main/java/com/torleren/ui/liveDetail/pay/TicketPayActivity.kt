/*
 * Runs the ticket checkout screen. It reads the live detail, the ticket and the count from the
 * launching intent, wraps the inflated layout in a TicketPayViewModel, and loads usable coupons in
 * a coroutine. The pay button passes the view model's current ticket, coupon and pay type to
 * TicketPayPresenter. The presenter reports back through this activity's PayResultContract
 * methods, first createDialog and then onPayResult. Both lateinit fields are assigned only after
 * both parcelable extras are found, so every callback depends on onCreate having finished.
 */
package com.torleren.ui.liveDetail.pay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.BaseActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.site.GotoSiteDetailSection
import com.torleren.bean.ticket.Ticket
import com.torleren.bean.ticket.UsableCoupon
import com.torleren.component_live.R
import com.torleren.component_live.databinding.ActivityTicketPayBinding
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.kotlin.setThrottledClickListener
import com.torleren.util.presenter.PayResultContract
import kotlinx.coroutines.launch

/**
 * 门票支付页面。
 */
class TicketPayActivity : BaseActivity(), PayResultContract {

    companion object {

        /**
         * 直播详情
         */
        const val EXTRA_LIVE_DETAIL = "liveDetail"

        /**
         * 当前门票
         */
        const val EXTRA_TICKET = "ticket"

        /**
         * 当前门票数量
         */
        const val EXTRA_TICKET_NUMBER = "ticketNumber"

        /**
         * 创建一个intent。
         */
        fun createIntent(context: Context, detailInfo: GotoSiteDetailSection, ticket: Ticket, ticketNumber: Int): Intent {
            // These keys must match the ones onCreate reads. The ticket count is read back with a
            // default of 0 when it is absent.
            return Intent(context, TicketPayActivity::class.java).also {
                it.putExtra(EXTRA_LIVE_DETAIL, detailInfo)
                it.putExtra(EXTRA_TICKET, ticket)
                it.putExtra(EXTRA_TICKET_NUMBER, ticketNumber)
            }
        }
    }

    /**
     * Despite its name, this holds the view model, not the view binding. Reading it before
     * onCreate assigns it throws.
     */
    private lateinit var binding: TicketPayViewModel

    private lateinit var mPresenter: TicketPayPresenter

    @SuppressLint("CheckResult")
    override fun onPayResult(result: PayResult) {
        if (result.successful) {
            ToastUtil.showResToast(this, R.string.ticket_success)
            // The activity stays open until the user dismisses this dialog. Dismissal navigates,
            // then sets RESULT_OK before finish so the caller receives it.
            PaySuccessDialog(this).apply {
                setOnDismissListener {
                    ARouter.getInstance().build("/mine/liveEvent").navigation()
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }.show()
            // Runs while the success dialog is still showing, so its optional message dialog can
            // appear on top of it.
            mPresenter.fetchAfterPay(this, this, binding.detailInfo)
        } else {
            ToastUtil.showTextToast(
                this,
                result.reason?.let {
                    // When reason is null, the generic failure text is shown instead.
                    getString(R.string.ticket_failed_withReason, it)
                } ?: getString(R.string.ticket_failed)
            )
            //检查支付状态
            mPresenter.checkOrder(result.orderId)
        }
    }

    /**
     * The presenter calls this before paying and dismisses the returned handle from its result
     * callback. Making it non-cancelable keeps the user from leaving mid-payment.
     */
    override fun createDialog(reason: String): DialogInterface {
        return ProgressDialog(this).apply {
            setMessage(reason)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If either parcelable is missing, the activity finishes and returns early, and binding
        // and mPresenter stay unassigned.
        val liveDetailInfo = intent.getParcelableExtra<GotoSiteDetailSection>(EXTRA_LIVE_DETAIL) ?: return finish()
        val ticket = intent.getParcelableExtra<Ticket>(EXTRA_TICKET) ?: return finish()
        // A missing count becomes 0, which makes totalPrice 0.
        val ticketNumber = intent.getIntExtra(EXTRA_TICKET_NUMBER, 0)

        val viewBinding = bindActivityWithBlock(R.layout.activity_ticket_pay, ActivityTicketPayBinding::bind)
        binding = TicketPayViewModel(viewBinding, liveDetailInfo, ticket, ticketNumber)
        mPresenter = TicketPayPresenter(this, this)

        lifecycleScope.launch {
            // Queries coupons by detail id, the "activity" type and the total price. A null result
            // is replaced by an empty UsableCoupon, so the view model always receives a value.
            val usableCoupon = AppServiceLocator.userRecordApi.getUsableCoupons(binding.detailInfo.id, "activity", binding.totalPrice).awaitLocalContent() ?: UsableCoupon()
            binding.setUsableCoupon(usableCoupon)
        }

        viewBinding.btnPay.setThrottledClickListener {
            // Coupon and pay type are read at click time, so the latest selection is the one that
            // gets sent.
            mPresenter.payTicket(this, binding.detailInfo, binding.ticket, binding.ticketNumber, binding.coupon, binding.paymentTypeGroup.selectPayType)
        }

        // 支付通道切换
        binding.paymentTypeGroup.setOnCheckedListener {
            // When the selected coupon does not allow the new pay type, it is cleared. With no
            // coupon the check gives null != true, so setCoupon(null) is also called.
            if (binding.coupon?.isAllowedPayType(binding.paymentTypeGroup.selectPayType) != true) {
                binding.setCoupon(null)
            }
        }

        // Registering an activity result launcher must happen before the activity is started,
        // which is why this is done inside onCreate. The returned lambda opens the coupon picker.
        val payAction = binding.createPayAction(this)
        viewBinding.layoutCoupon.setOnClickListener { payAction() }
    }
}
