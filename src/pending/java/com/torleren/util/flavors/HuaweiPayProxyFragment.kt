/*
 * Runs a Huawei payment inside a proxy fragment and reports a full result to the caller.
 * newInstance passes the caller's handler to setup, which wraps each result in a PayFullResult
 * tagged with the Huawei channel name. Resuming owned purchases, failures and the post-payment
 * upload all go to one resumer built lazily for this fragment with request code 6665. Once
 * resuming finishes, the resumer calls checkEnvReadyToPay.
 */
package com.torleren.util.flavors

import android.util.Log
import com.torleren.bean.HuaweiPostProcessData
import com.torleren.bean.PayFullResult
import com.torleren.bean.PayResult
import com.torleren.lib_pay.BaseHuaweiPayProxyFragment
import org.json.JSONObject

class HuaweiPayProxyFragment : BaseHuaweiPayProxyFragment() {
    /**
     * Built on first use so it binds to this fragment, and sends its results on to the inherited
     * handler.
     */
    private val consumeOwnedPurchase: HuaweiResumeOwnedPurchases by lazy {
        object :
            HuaweiResumeOwnedPurchases(this@HuaweiPayProxyFragment, 6665) {

            override fun handlerResult(result: PayResult) {
                // The fresh exception only adds the current call stack to the log line.
                Log.i(TAG, "handlerResult: $result", RuntimeException())
                handler.invoke(result)
            }

            override fun onOwnedPurchasesResumed() {
                this@HuaweiPayProxyFragment.checkEnvReadyToPay()
            }
        }
    }

    override fun onFailure(e: Exception, message: String) {
        consumeOwnedPurchase.onFailure(e, message)
    }

    override suspend fun resumeOwnedPurchases() {
        consumeOwnedPurchase.resume()
    }

    override suspend fun onPaySuccessPostResult(postProcessData: HuaweiPostProcessData) {
        // With needCallback true, a failed upload or one of kind other than 0 reaches the handler;
        // a successful kind 0 upload goes on to consumption.
        consumeOwnedPurchase.uploadInfo(priceType, postProcessData, true)
    }

    companion object {
        private const val TAG = "KW_HuaweiPayProxyF"

        fun newInstance(
            payType: Int,
            productId: String,
            extra: JSONObject = JSONObject(),
            handler: (PayResult) -> Unit
        ): HuaweiPayProxyFragment =
            HuaweiPayProxyFragment().apply {
                // The second and third fields are fixed to -1 and null, and the rest are copied
                // from the setup result.
                setup(payType, productId, extra) { result ->
                    handler(
                        PayFullResult(
                            result.successful,
                            -1,
                            null,
                            HuaweiChannelFlavorFeatures.name,
                            result.payResultCode,
                            result.payResult,
                            result.reason
                        )
                    )
                }
            }
    }
}
