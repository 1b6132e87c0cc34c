/*
 * Uploads a Huawei purchase to the backend service that matches its product id. It then either
 * consumes the purchase or reports the result. Subclasses supply handlerResult and
 * onOwnedPurchasesResumed. The base resumer receives the subscription product id and the request
 * code for Huawei login.
 */
package com.torleren.util.flavors

import androidx.fragment.app.Fragment
import com.torleren.base.app.AppHost
import com.torleren.bean.HuaweiPostProcessData
import com.torleren.bean.PayResult
import com.torleren.bean.result.NetResult
import com.torleren.lib_pay.HuaweiPurchaseResumer
import retrofit2.Call

abstract class HuaweiResumeOwnedPurchases(
    host: Fragment,
    requestCodeForLoginHuawei: Int
) :
    HuaweiPurchaseResumer(
        host, arrayOf(ProductIds.VIP_WITHHOLDING),
        requestCodeForLoginHuawei
    ) {

    override suspend fun uploadInfo(
        priceType: Int,
        postProcessData: HuaweiPostProcessData,
        needCallback: Boolean
    ) {
        // Prefixes are tried top to bottom with startsWith, so an id like "kz_month" goes to
        // kzService. An id matching no prefix throws IllegalArgumentException before any request
        // is built.
        val call: Call<NetResult<Boolean>> = when {
            postProcessData.productId.startsWith(ProductIds.VIP) -> {
                AppHost.vipService().huaweiVipPurchase(postProcessData.inAppPurchaseData)
            }
            postProcessData.productId.startsWith(ProductIds.VIP_WITHHOLDING) -> {
                AppHost.vipService().huaweiVipSubscription(postProcessData.inAppPurchaseData)
            }
            postProcessData.productId.startsWith(ProductIds.KZ) -> {
                AppHost.kzService().huaweiPurchase(postProcessData.inAppPurchaseData)
            }
            postProcessData.productId.startsWith(ProductIds.VIDEO) -> {
                AppHost.videoService().huaweiPurchase(postProcessData.inAppPurchaseData)
            }
            postProcessData.productId.startsWith(ProductIds.LIVE_TICKET) -> {
                AppHost.liveTicketService().huaweiPurchase(postProcessData.inAppPurchaseData)
            }
            else -> throw IllegalArgumentException()
        }
        // The call and the Huawei channel name go to doPayPretreatment, and its PayResult decides
        // the next step.
        val payResult =
            doPayPretreatment(
                call,
                HuaweiChannelFlavorFeatures.name
            )
        // 支付成功且为单买的消耗重试
        if (payResult.successful && postProcessData.kind == 0) {
            // A successful kind 0 purchase is consumed here and handlerResult is not called. A
            // failure, or any other kind, is reported only when needCallback is true.
            consumeOwnedPurchase(
                postProcessData.productId,
                postProcessData.inAppPurchaseData,
                needCallback
            )
        } else if (needCallback) {
            handlerResult(payResult)
        }
    }
}
