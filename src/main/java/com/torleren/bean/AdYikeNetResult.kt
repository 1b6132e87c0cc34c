package com.torleren.bean

/** 自有广告服务器的应答：code 为 200 时 data.bidObject 是竞价成功的广告。 */
data class AdYikeNetResult(
    val code: Int = 0,
    val msg: String? = null,
    val data: AdYikeBid? = null
)

data class AdYikeBid(
    val bidObject: AdYikeInfo? = null
)
