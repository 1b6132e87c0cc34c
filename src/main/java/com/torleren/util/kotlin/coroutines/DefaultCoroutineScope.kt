/*
 * Gives a shared process-wide scope on the Default dispatcher plus GlobalExceptionHandler for
 * launching coroutines without an owner.
 */
package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

// 方便直接启动协程
object DefaultCoroutineScope : CoroutineScope {
    private val CONTEXT: CoroutineContext = Dispatchers.Default + GlobalExceptionHandler

    override val coroutineContext: CoroutineContext
        get() = CONTEXT
}
