package com.torleren.util

/** 保利威视配置 */
data class PolyvConfig(
    /** 保利威视appId, 非空 */
    val appId: String,
    /** 保利威视secret, 非空 */
    val secret: String,
    /** 保利威视userId, 非空 */
    val userId: String,
) {
    /**
     * Labels the output Polyv instead of the data-class default name.
     */
    override fun toString(): String = "Polyv(appId=$appId, secret=$secret, userId=$userId)"
}
