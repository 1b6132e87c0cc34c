/*
 * Holds one parsed ad response, defaulting to status 100 with no message and an empty bid array
 * when fields are absent.
 */
package com.torleren.bean

/**
 * Equality and hashing compare bid by array reference, not element contents.
 */
data class AdBaidu(
    val id: String = "",
    /**
     * 响应状态码：0、广告结果返回正确，100、服务器成功，没有广告。101、服务器端请求错误，解析失败，终止时使用。
     * 110、服务端异常错误，服务暂时无法处理，终止时使用
     */
    val status: Int = STATUS_NONE_AD,

    /** status非0时候，有错误信息返回，否则为null */
    val msg: String? = null,
    val bid: Array<AdBaiduInfo> = emptyArray()
) {
    companion object {
        const val STATUS_OK = 0

        const val STATUS_NONE_AD = 100
        const val STATUS_REQUEST_FAIL = 101
        const val STATUS_SERVER_INTERNAL_ERROR = 110
    }
}
