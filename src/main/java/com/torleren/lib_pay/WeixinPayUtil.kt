/*
 * Starts WeChat payment from a backend prepay order and routes the result through one shared
 * callback slot in the companion. pay builds and sends the request, stores its callback in that
 * slot, and clears the slot when the owner is destroyed. The result handler later fetches the
 * callback through getPayResultCallback. The AppID comes from the order or else from setSdkKey.
 */
package com.torleren.lib_pay

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torleren.bean.PayResult
import com.torleren.bean.PayToolsResult
import com.torleren.bean.ticket.WeixinPayInfo

/**
 * 微信支付：按后端给出的预支付信息调起微信，支付结果由 WXPayEntryActivity 经 [getPayResultCallback] 交回。
 */
class WeixinPayUtil private constructor() {

    /**
     * 调起微信支付，[callback] 收到结果；微信未安装或调起失败时立即以失败回调。
     * [owner] 销毁后不再回调。
     */
    fun pay(context: Context, owner: LifecycleOwner, info: WeixinPayInfo, callback: (PayResult) -> Unit) {
        // If neither the order nor setSdkKey supplies an id, api is null and the caller gets the
        // not-installed failure at once.
        val appId = info.appId ?: sdkKey
        val api = appId?.let { WXAPIFactory.createWXAPI(context.applicationContext, it, true) }
        if (api == null || !api.isWXAppInstalled) {
            callback(PayToolsResult(false, null, null, "微信未安装"))
            return
        }
        api.registerApp(appId)
        val req = PayReq().apply {
            this.appId = appId
            prepayId = info.prepayId
            nonceStr = info.nonceStr
            timeStamp = info.timeStamp
            packageValue = "Sign=WXPay"
            sign = info.sign
        }
        // A later pay overwrites this slot, so only the newest callback receives a result.
        payResultCallback = callback
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    // The identity check keeps an older owner's destruction from clearing a newer
                    // payment's callback.
                    if (payResultCallback === callback) payResultCallback = {}
                }
            }
        })
        // On a failed send, the slot is reset before the direct failure call, so this callback is
        // called once, with the failure.
        if (!api.sendReq(req)) {
            payResultCallback = {}
            callback(PayToolsResult(false, null, null, "微信支付调起失败"))
        }
    }

    companion object {

        @JvmStatic
        val instance = WeixinPayUtil()

        @Volatile
        private var sdkKey: String? = null

        /**
         * Volatile, so a write here is visible to reads on other threads.
         */
        @Volatile
        private var payResultCallback: (PayResult) -> Unit = {}

        /** 微信开放平台的 AppID */
        @JvmStatic
        fun setSdkKey(key: String?) {
            sdkKey = key
        }

        /** 本机是否装有微信(未设置 AppID 时为 false) */
        @JvmStatic
        fun checkDevice(context: Context): Boolean {
            // With no AppID set, the check answers false without creating an API object.
            val key = sdkKey ?: return false
            return WXAPIFactory.createWXAPI(context.applicationContext, key, true).isWXAppInstalled
        }

        @JvmStatic
        fun getPayResultCallback(): (PayResult) -> Unit = payResultCallback

        @JvmStatic
        fun setPayResultCallback(callback: (PayResult) -> Unit) {
            payResultCallback = callback
        }
    }
}
