package com.torleren.bean.launcher

/**
 * As a data class, instances are equal exactly when their action strings match.
 */
data class AdAction(
    val action: String
)
