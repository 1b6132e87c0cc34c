/*
 * Runs a Huawei in-app purchase from a fragment. setup stores the product, price type, payload and
 * result callback, and attaching the fragment starts an environment check that leads to a purchase
 * intent. The purchase screen is opened through a status resolution, and onActivityResult routes
 * the returned intent. On success the signed purchase data goes to the subclass in a coroutine;
 * failed or already-owned orders resume owned purchases and then retry; other codes go to the
 * handler. Subclasses supply failure handling, owned-purchase recovery and the server post.
 */
package com.torleren.lib_pay

import android.content.Context
import android.content.Intent
import android.content.IntentSender
import androidx.fragment.app.Fragment
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.PurchaseResultInfo
import com.huawei.hms.iap.util.IapClientHelper
import com.huawei.hms.support.api.client.Status
import com.torleren.bean.HuaweiPostProcessData
import com.torleren.bean.PayResult
import com.torleren.bean.PayToolsResult
import com.torleren.util.kotlin.IntArgDelegate
import com.torleren.util.kotlin.StringArgDelegate
import com.torleren.util.kotlin.coroutines.FragmentCoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * 华为支付代理fragment
 */
abstract class BaseHuaweiPayProxyFragment : Fragment() {

    /**
     * 对外的回调函数
     */
    var handler: ((PayResult) -> Unit) = {}
        /**
         * Only setup replaces the callback, and until it does, results go to a no-op lambda.
         */
        private set

    /**
     * 商品序号
     */
    private var productId: String by StringArgDelegate("productId")

    /**
     * 透传数据
     */
    private var developerPayload: String by StringArgDelegate("developerPayload")

    /**
     * 商品类型价格
     */
    var priceType: Int by IntArgDelegate("payType")
        /**
         * The value is stored under the key "payType", not "priceType", and holds one of the
         * PRICE_TYPE_* constants.
         */
        private set

    /**
     * 执行购买
     */
    private fun pay(productId: String) {
        // The request takes productId from the parameter, while priceType and developerPayload
        // come from the stored fields.
        val req = PurchaseIntentReq()
        req.productId = productId
        req.priceType = priceType
        req.developerPayload = developerPayload
        Iap.getIapClient(activity).createPurchaseIntent(req).addOnSuccessListener { result: PurchaseIntentResult ->
            val status: Status = result.status
            // A resolvable status carries the purchase screen, whose result returns to
            // onActivityResult under REQUEST_CODE_BUY.
            if (status.hasResolution()) {
                try {
                    StatusResolver.startResolution(status, this, REQUEST_CODE_BUY)
                } catch (exp: IntentSender.SendIntentException) {
                    handler.invoke(PayToolsResult(false, -1, productId, "启动支付失败: " + exp.message))
                }
            } else {
                // With no resolution, the status code and message are reported straight to the
                // handler.
                handler.invoke(PayToolsResult(cancel = false, code = status.statusCode, productId = productId, message = "启动支付失败: " + status.statusMessage))
            }
        }.addOnFailureListener { e ->
            onFailure(e, productId)
        }

    }

    /**
     * 检查华为支付是否就绪
     */
    fun checkEnvReadyToPay() {
        // When the environment is ready the purchase starts at once; a failure goes to the
        // subclass through onFailure.
        Iap.getIapClient(activity).isEnvReady.addOnSuccessListener { result ->
            val carrierId = result.carrierId
            pay(productId)
        }.addOnFailureListener { e ->
            onFailure(e, productId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Return code 0 means the environment check now passes, so the purchase proceeds. Any
        // other code is wrapped in an IapApiException, so onFailure receives the same exception
        // type as direct API failures.
        if (requestCode == REQUEST_CODE_CHECK) {
            if (data == null) {
                onFailure(RuntimeException("登录华为账户失败: data is null"), productId)
                return
            }
            val returnCode = IapClientHelper.parseRespCodeFromIntent(data)
            val carrierIdFromIntent = IapClientHelper.parseCarrierIdFromIntent(data)
            if (returnCode == 0) {
                pay(productId)
            } else {
                val status = Status(returnCode)
                val exception = IapApiException(status)
                onFailure(exception, productId)
            }
        }
        if (requestCode == REQUEST_CODE_BUY) {
            if (data == null) {
                onFailure(RuntimeException("支付失败: data is null"), productId)
                return
            }
            val payResultInfo: PurchaseResultInfo? = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data)
            when (payResultInfo!!.returnCode) {
                OrderStatusCode.ORDER_STATE_SUCCESS -> {
                    val inAppPurchaseData = payResultInfo.inAppPurchaseData
                    val inAppDataSignature = payResultInfo.inAppDataSignature
                    // A coroutine is needed because onPaySuccessPostResult suspends. Only
                    // JSONException is caught, and it becomes a handler result with a null
                    // productId.
                    FragmentCoroutineScope.scopeOf(this).launch {
                        try {
                            // 发送到后台处理结果
                            onPaySuccessPostResult(HuaweiPostProcessData(inAppPurchaseData, inAppDataSignature))
                        } catch (exception: JSONException) {
                            handler.invoke(PayToolsResult(cancel = false, code = payResultInfo.returnCode, productId = null, message = "Json数据解析失败"))
                        }
                    }

                }
                // The coroutine runs its steps in order, so owned purchases are resumed before the
                // same product is bought again.
                OrderStatusCode.ORDER_STATE_FAILED, OrderStatusCode.ORDER_PRODUCT_OWNED -> FragmentCoroutineScope.scopeOf(this).launch {
                    resumeOwnedPurchases()
                    pay(productId)
                }
                // Here the cancelled state is carried by the message. The cancel flag stays false,
                // as in every PayToolsResult built in this class.
                OrderStatusCode.ORDER_STATE_CANCEL -> handler.invoke(PayToolsResult(cancel = false, code = payResultInfo.returnCode, productId = null, message = "支付已取消"))
                else -> handler.invoke(PayToolsResult(cancel = false, code = payResultInfo.returnCode, productId = null, message = payResultInfo.errMsg))
            }
        }
    }

    /**
     * 华为支付失败回调
     */
    abstract fun onFailure(exception: Exception, skuSeries: String)

    /**
     * 如果商品已拥有，恢复购买上次未处理的商品
     */
    abstract suspend fun resumeOwnedPurchases()

    /**
     * Attaching the fragment starts the whole flow, so setup must run before the fragment is
     * added, because productId is read right away.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        checkEnvReadyToPay()
    }

    /**
     * 华为支付成功，发送数据到后台处理结果
     */
    abstract suspend fun onPaySuccessPostResult(postProcessData: HuaweiPostProcessData)

    fun setup(payType: Int, productId: String, developerPayload: JSONObject, handler: (PayResult) -> Unit) {
        this.priceType = payType
        this.productId = productId
        // The payload JSON is kept as its string form and later passed unchanged into the purchase
        // request.
        this.developerPayload = developerPayload.toString()
        this.handler = handler
    }

    companion object {
        /**
         * The two request codes tell the purchase result apart from the environment-check result
         * in onActivityResult.
         */
        private const val REQUEST_CODE_BUY = 6666
        const val REQUEST_CODE_CHECK = 6665

        /**
         * These values are passed through priceType into PurchaseIntentReq.priceType.
         */
        const val PRICE_TYPE_SINGLE_TAP = 0 //消耗型商品
        const val PRICE_TYPE_TOGGLE_TAP = 1 //非消耗型商品
        const val PRICE_TYPE_SUBSCRIPTION = 2 //订阅型商品
    }
}
