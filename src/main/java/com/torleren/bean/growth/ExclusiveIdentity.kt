package com.torleren.bean.growth

/**
 * 专属身份模型
 */
data class ExclusiveIdentity(
    val icon: String = "",

    val title: String = "",

    val subtitle: String = "",

    val page: String = ""
)
