/*
 * Holds the fields of a withholding payment plan, all kept as strings except the Int sdkChannel.
 * Every property has a default of an empty string or zero, so it is never null.
 */
package com.torleren.bean.vip

data class VipHuaweiWithholdingPlan(
    var amount: String = "",
    var applicationID: String = "",
    var country: String = "",
    var currency: String = "",
    var merchantId: String = "",
    var merchantName: String = "",
    var productDesc: String = "",
    var productName: String = "",
    var requestId: String = "",
    var sdkChannel: Int = 0,
    var serviceCatalog: String = "",
    var sign: String = "",
    var tradeType: String = "",
    var url: String = "",
    var urlver: String = ""
)
