package com.torleren.bean

/** 价格：[price] 原价，[total_amount] 现价 */
interface PriceInterface {
    val price: String?
    val total_amount: String?
}
