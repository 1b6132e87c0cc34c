package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.k1_2
import kotlin.coroutines.CoroutineContext

// 方便直接启动协程
object DefaultCoroutineScope : CoroutineScope {
    /**
     * Built once; failures from coroutines launched here reach GlobalExceptionHandler.
     */
    private val CONTEXT: CoroutineContext = k1_2.a() + GlobalExceptionHandler

    override val coroutineContext: CoroutineContext
        get() = CONTEXT
}
