/*
 * Launches the red envelope picker for a payment and reads back the choice. createIntent gets its
 * intent from the provider behind the pay discount route and passes the input pair with the order
 * price, selections and amounts that discountBinding holds at launch. parseResult maps the
 * returned intent to a RedEnvelopeResult.
 */
package com.torleren.binding.pay

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.alibaba.android.arouter.launcher.ARouter
import com.torleren.base.app.PayDiscountIntentProvider
import com.torleren.bean.redEnvelope.RedEnvelope
import com.torleren.bean.redEnvelope.UsableRedEnvelope
import com.torleren.pay.discount.DiscountBinding
import com.torleren.pay.discount.RedEnvelopeResult

internal class RedEnvelopeResultContract(private val discountBinding: DiscountBinding) : ActivityResultContract<Pair<Int, String>, RedEnvelopeResult<RedEnvelope, UsableRedEnvelope>>() {
    override fun createIntent(context: Context, input: Pair<Int, String>): Intent {
        return (ARouter.getInstance().build("/payDiscount/iProvider").navigation() as PayDiscountIntentProvider).createIntent(
            context, input.first, input.second,
            discountBinding.orderPrice, discountBinding.selectedRedEnvelope, discountBinding.selectedCoupon,
            discountBinding.discountAmount, discountBinding.payAmount
        )
    }


    override fun parseResult(resultCode: Int, intent: Intent?): RedEnvelopeResult<RedEnvelope, UsableRedEnvelope> {
        // This is read before the result code is checked, so it is kept even on cancel whenever an
        // intent came back; with a null intent it is null.
        val usableRedEnvelope = intent?.getParcelableExtra<UsableRedEnvelope?>("usableRedEnvelope")
        // For example, RESULT_CANCELED with an intent gives status false, detail null and the
        // usable value kept, while RESULT_OK with an intent gives status true with both extras.
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            val detail = intent.getParcelableExtra<RedEnvelope?>("detail")
            RedEnvelopeResult(
                status = true,
                usableRedEnvelope = usableRedEnvelope,
                detail = detail
            )
        } else {
            RedEnvelopeResult<RedEnvelope, UsableRedEnvelope>(
                status = false,
                detail = null,
                usableRedEnvelope = usableRedEnvelope
            )
        }
    }
}
