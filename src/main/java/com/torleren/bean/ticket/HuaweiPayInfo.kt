/*
 * Mutable holder for the fields of a payment request, from price, IDs and order number to the
 * notify URL and signature; every field is optional and may be set after construction.
 */
package com.torleren.bean.ticket

class HuaweiPayInfo(
    /**
     * 商品价格
     */
    var amount: String? = null,
    /**
     * 应用ID
     */
    var applicationID: String? = null,
    /**
     * 商户号
     */
    var merchantId: String? = null,
    /**
     * 商户名称
     */
    var merchantName: String? = null,
    /**
     * 商品描述
     */
    var productDesc: String? = null,
    /**
     * 商品名称
     */
    var productName: String? = null,
    /**
     * 商户订单号
     */
    var requestId: String? = null,
    /**
     * 渠道号
     */
    var sdkChannel: Int = 0,
    /**
     * 服务目录
     */
    var serviceCatalog: String? = null,
    /**
     * 支付结果通知地址
     */
    var url: String? = null,
    /**
     * 签名
     */
    var sign: String? = null
)
