/*
 * A dialog that shows the ticket price for a live event and takes payment for it. The user picks a
 * pay type through PayTypeController, and each pick is handed to
 * LivePlayExchangePayPresenter.buyLivePlay. The presenter reports back through PayResultContract:
 * createDialog shows a blocking progress dialog while paying, and onPayResult handles the outcome.
 * On success it shows a toast and a PaySuccessDialog; on failure it shows a toast with the reason.
 * Either way the host learns the result through the callback set with setDismissCallback.
 */
package com.torleren.ui.liveDetail

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.torleren.app.ProgressDialog
import com.torleren.bean.PayResult
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.component_live.R
import com.torleren.component_live.databinding.DialogLiveExchangePayBinding
import com.torleren.ui.liveDetail.pay.PaySuccessDialog
import com.torleren.util.ToastUtil
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.ParcelableArgDelegate
import com.torleren.util.presenter.PayResultContract
import payment.coupon.PayTypeController

/**
 * 售票购买直播Dialog
 *
 */
class LiveExchangePayDialogFragment : DialogFragment(), PayResultContract {

    companion object {
        /**
         * 创建一个[LiveExchangePayDialogFragment]
         */
        fun newInstance(detail: LiveDetailInfo) = LiveExchangePayDialogFragment().apply {
            // Any existing arguments bundle is kept. The detail goes under the key "detail", which
            // is the key the delegate below reads.
            arguments = (arguments ?: Bundle()).also { it.putParcelable("detail", detail) }
        }
    }

    /**
     * This is read from the arguments, so the fragment must be built through newInstance.
     */
    private val detail: LiveDetailInfo by ParcelableArgDelegate<LiveDetailInfo>("detail")

    private lateinit var viewBinding: DialogLiveExchangePayBinding

    private var presenter: LivePlayExchangePayPresenter? = null

    /**
     * In this class only onPayResult invokes this callback. Closing the dialog with ivHide does
     * not invoke it.
     */
    private var _dismissCallback: ((paySuccess: Boolean) -> Unit)? = null

    /**
     * 设置dismiss回调。
     *
     */
    fun setDismissCallback(block: ((paySuccess: Boolean) -> Unit)?) = run {
        this._dismissCallback = block
    }

    fun getDismissCallback() = _dismissCallback

    override fun onPayResult(result: PayResult) {
        if (result.successful) {
            ToastUtil.showToast(this, R.string.ticket_success)
            // On success the callback gets true only when the success dialog is dismissed, not
            // when the result arrives.
            PaySuccessDialog(requireContext()).apply {
                setOnDismissListener {
                    _dismissCallback?.invoke(true)
                }
                show()
            }
        } else {
            val reason = result.reason
            // A null reason gives the generic failure text. Otherwise the reason is formatted into
            // ticket_failed_withReason.
            val message = if (reason == null) getString(R.string.ticket_failed) else getString(R.string.ticket_failed_withReason, reason)
            ToastUtil.showToastText(this, message)
            presenter?.onOrderIdReceived(result.orderId)
            // On failure the callback gets false at once, after the order id has been passed on.
            _dismissCallback?.invoke(false)
        }
    }

    /**
     * The progress dialog cannot be cancelled by the user. The presenter's paid callback dismisses
     * it once a result arrives.
     */
    override fun createDialog(reason: String): DialogInterface = ProgressDialog(requireContext()).apply {
        setMessage(reason)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            DialogLiveExchangePayBinding.inflate(inflater, container, false).also { viewBinding = it }.root

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes?.apply { gravity = Gravity.CENTER }

            attributes = params
        }

        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        // The dialog is 80% of the display width, so a 1080 px wide display gives an 864 px wide
        // dialog. Its height wraps the content.
        dialog?.window?.setLayout((metrics.widthPixels * 0.8).toInt(), FrameLayout.LayoutParams.WRAP_CONTENT)
        // A transparent window background lets the layout's own background shape show.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewBinding.tvPayPrice.text = getString(R.string.dialog_liveDetail_buy_price,detail.livePay?.ticket?.price)

        // The presenter exists only from here on. Before this point, the presenter?. calls do
        // nothing.
        presenter = LivePlayExchangePayPresenter(this, this)

        // Every click on a pay view starts a new buyLivePlay with the chosen payType.
        PayTypeController(focusExclusive = false,
            payTypeClazz = ChannelFlavorFeaturesInterface.BuyLivePlay::class.java,
            payTypeTitle = viewBinding.tvPayType,
            wechatView = viewBinding.tvWeChatPay,
            aliPayView = viewBinding.tvAliPay,
            channelView = viewBinding.tvChannelPay)
            .bindClicks { v, payType ->
            presenter?.buyLivePlay(requireActivity(), detail, payType)
        }

        viewBinding.ivHide.setOnClickListener {
            dismiss()
        }

    }
}
