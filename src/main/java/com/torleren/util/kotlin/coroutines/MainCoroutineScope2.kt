package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.k1_2

/**
 * 全局唯一的[CoroutineScope]；使用[k1_2]，并添加异常处理器。
 */
internal object MainCoroutineScope2 : CoroutineScope {
    /**
     * Uncaught failures in coroutines launched here go to GlobalExceptionHandler.
     */
    override val coroutineContext = k1_2.e() + GlobalExceptionHandler
}
