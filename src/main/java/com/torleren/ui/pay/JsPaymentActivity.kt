/*
 * Lets the user pick WeChat or Alipay for a payment requested from JS, hands the request to
 * JsPaymentPresenter and returns the outcome to the caller as an activity result. The presenter
 * calls back through PayContract: createPayingDialog before paying, then onPayResult once done,
 * which sets the result and closes the page.
 */
package com.torleren.ui.pay

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.PayResult
import com.torleren.component_base.R
import com.torleren.component_base.databinding.DialogJsSelectPayTypeBinding
import com.torleren.util.flavors.ChannelFlavorFeaturesInterface
import com.torleren.util.kotlin.putInt
import com.torleren.util.kotlin.putLong
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.getStringParam
import org.json.JSONStringer
import payment.coupon.PayTypeController

/**
 * JS 发起的支付页面
 *
 * @className com.torleren.ui.pay.JsPaymentActivity
 */
class JsPaymentActivity : StatisticsActivity(), PayContract {

    companion object {

        /**
         * 失败原因
         */
        const val EXTRA_REASON = "reason"

        /**
         * 表示有某种错误发生
         */
        const val RESULT_FAILED = RESULT_FIRST_USER + 1

        /**
         * 启动支付
         *
         * @param context 基础上下文
         * @param id 支付id
         * @param detail 详情
         */
        fun createIntent(context: Context, id: String, detail: String): Intent {
            // The keys "id" and "detail" must match the ones the lazy fields read back, and a
            // missing extra becomes an empty string there.
            return Intent(context, JsPaymentActivity::class.java).apply {
                putExtra("id", id)
                putExtra("detail", detail)
            }
        }

    }

    /**
     * 支付ID
     */
    private val id by lazy { intent.getStringParam("id") ?: "" }

    /**
     * 详情
     */
    private val detail by lazy { intent.getStringParam("detail") ?: "" }

    /**
     * Set in onCreate; onActivityResult uses it, so it must exist before any result comes back.
     */
    private lateinit var presenter: JsPaymentPresenter

    /**
     * Not cancellable, so the user can't dismiss the paying state, and createPayingDialog reuses
     * this one instance on every call.
     */
    private val progressDialog by lazy { ProgressDialog(this).apply { setCancelable(false);setCanceledOnTouchOutside(false) } }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from payment screens are forwarded so that a withholding channel can finish its
        // flow.
        presenter.handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = bindActivityWithBlock(R.layout.dialog_js_select_pay_type, DialogJsSelectPayTypeBinding::bind)
        binding.ivClose.setOnClickListener {
            finish()
        }
        presenter = JsPaymentPresenter(this, this)
        // Each click on the WeChat or Alipay view calls startPay with the pay type the controller
        // hands over.
        PayTypeController(
            ChannelFlavorFeaturesInterface.VipPay::class.java,
            null,
            binding.tvWeChat,
            binding.tvAliPay
        ).bindClicks { view, payType ->
            presenter.startPay(this@JsPaymentActivity, id, detail, payType)
        }
    }


    override fun onPayResult(result: PayResult) {
        // The reason is JSON. On success it is {"order": id}. On failure it is the API error
        // object serialized with Gson when present, otherwise the payment code keyed by pay
        // method, e.g. a failed Alipay payment with no code gives {"alipayCode":-1}. Any other
        // method gives an empty string.
        val reason = if (result.successful) {
            JSONStringer().`object`().putLong("order", result.orderId.toLong())
                .endObject().toString()
        } else {
            if (result.netResultOnApiFail != null)
                AppServiceLocator.gson.toJson(result.netResultOnApiFail)
            else {
                if (result.payMethod == "alipay") {
                    JSONStringer().`object`()
                        .putInt("alipayCode", result.payResultCode ?: -1)
                        .endObject()
                        .toString()
                } else if (result.payMethod == "weixin") {
                    JSONStringer().`object`()
                        .putInt("wechatCode", result.payResultCode ?: -1)
                        .endObject()
                        .toString()
                } else ""
            }
        }
        val intent = Intent().putExtra(EXTRA_REASON, reason)
        // Success maps to RESULT_OK and any failure to RESULT_FAILED; the close button finishes
        // without setting a result, so the caller sees RESULT_CANCELED there.
        if (result.successful) {
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_FAILED, intent)
        }
        finish()
    }

    override fun createPayingDialog(reason: String): DialogInterface {
        progressDialog.setMessage(reason)
        progressDialog.show()
        // The same dialog is returned so the presenter can dismiss it after reporting the result.
        return progressDialog
    }
}
