/*
 * A coroutine context element, keyed by CoroutineExceptionHandler, that logs uncaught coroutine
 * exceptions as warnings and then passes them to an optional user callback.
 */
package com.torleren.util.kotlin.coroutines

import com.torleren.util.LogDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 全局异常处理器。
 */
object GlobalExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**日志标识**/
    private const val TAG = "KW_CoroutineExceptionH"

    /**用户设置的未捕获异常处理器。**/
    var userUncaughtExceptionHandler: ((context: CoroutineContext, exception: Throwable) -> Unit)? = null

    /**
     * The warning is always logged first. If no user handler is set, logging is all that happens.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        LogDispatcher.warn(TAG, "UncaughtCoroutineExceptionHandler: ", exception)
        userUncaughtExceptionHandler?.also { it.invoke(context, exception) }
    }
}
