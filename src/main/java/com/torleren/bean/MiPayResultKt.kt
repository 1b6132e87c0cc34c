@file:JvmName("MiPayResultKt")

package com.torleren.bean

/** 转换为[PayToolsResult] */
fun MiPayResult?.toPayResult() = PayToolsResult(this?.successful ?: false, this?.payResult ?: 0, null, this?.reason)
