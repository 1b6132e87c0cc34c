/*
 * Holds a purchase data string with its signature, parsing it once at construction to expose
 * productId and kind.
 */
package com.torleren.bean

import com.huawei.hms.iap.entity.InAppPurchaseData

data class HuaweiPostProcessData(
    val inAppPurchaseData: String,
    val inAppDataSignature: String
) {
    private val inAppPurchaseDataBean = InAppPurchaseData(inAppPurchaseData)
    val productId = inAppPurchaseDataBean.productId
    val kind = inAppPurchaseDataBean.kind
}
