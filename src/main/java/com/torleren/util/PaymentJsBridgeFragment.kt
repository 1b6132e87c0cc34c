/*
 * Lets a web page start a payment screen and hear back how it ended, over the JS bridge.
 * handleJsCall takes a payRequest with JSON data and launches JsPaymentActivity through
 * payLauncher, passing the id and other fields. When that activity returns, parseResult turns the
 * result code into one of three callback names, paired with an optional reason. The launcher's
 * callback then sends that name and reason to the page. createBridge registers the fragment under
 * PAY_REQUEST through the base class factory.
 */
package com.torleren.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.torleren.base.fragment.BaseJsBridgeFragment
import com.torleren.base.fragment.SupportFragmentManagerProvider
import com.torleren.ui.pay.JsPaymentActivity
import org.json.JSONException
import org.json.JSONObject

class PaymentJsBridgeFragment : BaseJsBridgeFragment() {
    var jsCallback: CallBackFunction? = null

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed, which the Activity Result API requires before the fragment starts; input is
     * (id, other), output is (callback name, reason).
     */
    private val payLauncher: ActivityResultLauncher<Pair<String, String>> =
        registerForActivityResult(object : ActivityResultContract<Pair<String, String>, Pair<String, String?>>() {
            override fun createIntent(context: Context, input: Pair<String, String>) =
                JsPaymentActivity.createIntent(requireContext(), input.first, input.second)

            override fun parseResult(resultCode: Int, intent: Intent?): Pair<String, String?> {
                val reason = intent?.getStringExtra("reason")
                LogDispatcher.info(TAG, "onActivityResult: $resultCode $reason")
                // RESULT_OK (-1) maps to paySuccessCallback and RESULT_CANCELED (0) to
                // payCancelCallback; any other code maps to payErrorCallback. The reason is null
                // when the activity returned no intent or no reason extra.
                return when (resultCode) {
                    Activity.RESULT_OK -> PAY_SUCCESS_CALLBACK to reason
                    Activity.RESULT_CANCELED -> PAY_CANCEL_CALLBACK to reason
                    else -> PAY_ERROR_CALLBACK to reason
                }
            }
        }) {
            // The callback name is the handler the page receives, and the reason is its payload.
            safeJsBridgeSend(it.first, it.second)
        }

    override fun handleJsCall(handlerName: String, data: String?, function: CallBackFunction) {
        LogDispatcher.info(TAG, "handler: $handlerName $data")
        if (handlerName == PAY_REQUEST) {
            // A request without data is dropped and nothing is sent back to the page.
            if (data == null) return
            jsCallback = function
            try {
                // Missing id or other keys do not throw; only unparsable JSON reaches the catch,
                // which logs and sends no callback.
                JSONObject(data).apply {
                    val id = optString("id")
                    val other = optString("other")
                    payLauncher.launch(id to other)
                }
            } catch (e: JSONException) {
                LogDispatcher.warn(TAG, "handler: $data", e)
            }
        }
    }

    companion object {
        private const val TAG = "KW_PaymentJsBridgeF"
        const val PAY_REQUEST = "payRequest"
        const val PAY_SUCCESS_CALLBACK = "paySuccessCallback"
        const val PAY_CANCEL_CALLBACK = "payCancelCallback"
        const val PAY_ERROR_CALLBACK = "payErrorCallback"

        @JvmStatic
        fun createBridge(host: SupportFragmentManagerProvider, jsBridge: BridgeWebView): BridgeHandler {
            return BaseJsBridgeFragment.createBridge(
                host,
                jsBridge,
                PAY_REQUEST,
                PaymentJsBridgeFragment::class.java.name,
                PaymentJsBridgeFragment::class.java,
            ) { PaymentJsBridgeFragment() }
        }
    }
}
