/*
 * Shows a dialog-styled screen for paying for one membership option, which is read from the
 * launching intent, and lets the user pick a payment channel with radio buttons. The pay button
 * first runs the channel check. It then asks the presenter for either a withholding payment or a
 * one-off payment, depending on the option's flag. The activity implements the contract handed to
 * the presenter, which receives the progress and result callbacks. On success it reports RESULT_OK
 * to its caller and closes.
 */
package com.torleren.ui.vip

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.blue.view.CommonShapeTextView
import com.torleren.R
import com.torleren.app.ProgressDialog
import com.torleren.bean.vip.VipPretreatmentPayInfo
import com.torleren.bean.vip.VipPretreatmentPayType
import com.torleren.util.RadioPaymentController

/**
 * 会员支付弹窗Activity
 */
class DialogVipPayActivity : AppCompatActivity(), VipPayContract {

    private lateinit var mPresenter: VipPayPresenter
    private lateinit var controller: RadioPaymentController<RadioButton>
    private lateinit var selectedType: VipPretreatmentPayType

    /**
     * Built on first use and reused for every later showProgress call; back press and outside
     * touches cannot dismiss it, so it stays until closed in code.
     */
    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setMessage("Waiting...")
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialog_vip_pay)
        // Throws if the extra is missing, so this screen must be started with an intent from
        // createIntent, which stores the option under this key.
        selectedType = intent.getParcelableExtra<VipPretreatmentPayType>(KEY_SELECTED_VIP_TYPE)!!
        findViewById<TextView>(R.id.tv_title).text = selectedType.name
        findViewById<TextView>(R.id.tv_payPrice).text = "￥" + selectedType.price
        // Each channel button from the layout is handed to the controller, one slot is passed as
        // null, and controller.selected() later yields the chosen channel for the presenter.
        controller = RadioPaymentController(
            findViewById<TextView>(R.id.tv_payType),
            findViewById<RadioButton>(R.id.rb_weChat),
            findViewById<RadioButton>(R.id.rb_ali),
            findViewById<RadioButton>(R.id.rb_huaWeiPay),
            null,
            findViewById<RadioButton>(R.id.rb_oppo)
        )
        mPresenter = VipPayPresenter(this, this)
        val checker = PayTypeChecker(controller)
        findViewById<CommonShapeTextView>(R.id.tv_pay).setOnClickListener {
            // If the check fails, the click stops here and no payment request is sent.
            if (!checker.check(selectedType)) return@setOnClickListener
            if (selectedType.isWithHolding) {
                mPresenter.withholdingPay(this, selectedType, controller.selected())
            } else {
                mPresenter.pay(this, selectedType, controller.selected())
            }
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener { finish() }
    }

    override fun bindPayInfo(content: VipPretreatmentPayInfo?) {

    }

    /**
     * A failed payment leaves the screen open with no result set, so the user can pick another
     * channel and try again.
     */
    override fun payResult(paySuccess: Boolean, orderId: Int) {
        if (paySuccess) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showProgress(): DialogInterface {
        progressDialog.show()
        return progressDialog
    }

    companion object {
        const val KEY_SELECTED_VIP_TYPE = "selectedVipType"

        /**
         * Packs the option under KEY_SELECTED_VIP_TYPE, the same key onCreate reads back with
         * getParcelableExtra.
         */
        fun createIntent(context: Context, type: VipPretreatmentPayType) =
            Intent(context, DialogVipPayActivity::class.java).apply {
                putExtra(KEY_SELECTED_VIP_TYPE, type)
            }
    }
}
