package com.torleren.bean.launcher

/**
 * 审核模式
 */
data class AuditMode(
    val status: Int
)
