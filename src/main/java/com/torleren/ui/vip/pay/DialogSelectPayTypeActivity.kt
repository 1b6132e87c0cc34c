/*
 * Lets the user pick a payment type for a VIP purchase on a dialog-styled screen. onCreate loads
 * the VipPaymentMethod, binds the layout, builds a PayTypeViewHolder and a VipPayPresenter, and
 * wires the close, pay-type and coupon clicks. A pay-type tap passes the method, the current
 * coupon and the chosen type to the presenter. The presenter reports back through
 * PayResultContract: createDialog shows progress, and onPayResult either closes the screen or
 * shows why the payment failed.
 */
package com.torleren.ui.vip.pay

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.torleren.app.ProgressDialog
import com.torleren.base.activity.StatisticsActivity
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.PayResult
import com.torleren.bean.vip.VipPaymentMethod
import com.torleren.component_list.R
import com.torleren.component_list.databinding.DialogSelectPayTypeBinding
import com.torleren.util.ImmortalLifecycleOwner
import com.torleren.util.ToastUtil
import com.torleren.util.kotlin.CourseLoader
import com.torleren.util.kotlin.bindActivityWithBlock
import com.torleren.util.kotlin.coroutines.lifecycleScope
import com.torleren.util.presenter.PayResultContract
import kotlinx.coroutines.launch

@Route(path = "/vip/pay", extras = 6)
class DialogSelectPayTypeActivity : StatisticsActivity(), PayResultContract {

    private lateinit var presenter: VipPayPresenter

    fun onCancelClick(view: View) {
        finish()
    }

    private val progressDialog by lazy {
        ProgressDialog(this).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /** 支付binding */
    private lateinit var payBinding: PayTypeViewHolder

    override fun onPayResult(result: PayResult) {
        if (result.successful) {
            // Launched in ImmortalLifecycleOwner's scope instead of this activity's, so the
            // finish() below does not cancel the VIP info refresh.
            ImmortalLifecycleOwner.lifecycleScope.launch {
                AppServiceLocator.userManager.fetchVipMemberInfo()
            }
            setResult(RESULT_OK)
            finish()
        } else {
            ToastUtil.show(this, result.reason)
        }
    }

    override fun createDialog(reason: String): DialogInterface =
        progressDialog.also {
            it.setMessage(reason)
            it.show()
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If loading returns null, onCreate stops before any view or listener is set up.
        val vipPaymentMethod = CourseLoader.load(this) { VipPaymentMethod(it) } ?: return
        val binding = bindActivityWithBlock(R.layout.dialog_select_pay_type, DialogSelectPayTypeBinding::bind)

        payBinding = PayTypeViewHolder(binding, vipPaymentMethod)

        presenter = VipPayPresenter(this, this)

        binding.ivClose.setOnClickListener { onCancelClick(it) }

        payBinding.setUp()

        payBinding.payTypeViews.bindClicks { _, payType ->
            presenter.pay(this@DialogSelectPayTypeActivity, vipPaymentMethod, payBinding.coupon, payType)
        }

        val action = payBinding.createPayAction(this)

        binding.flCoupon.setOnClickListener { action.invoke() }
    }
}
