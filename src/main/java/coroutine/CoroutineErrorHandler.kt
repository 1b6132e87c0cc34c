/*
 * A coroutine context element, keyed as CoroutineExceptionHandler, that handles uncaught coroutine
 * exceptions by printing the stack trace and then calling the optional callback.
 */
package coroutine

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 协程异常处理器
 */
class CoroutineErrorHandler(private val errorHandler: ((Throwable) -> Unit)? = null) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        errorHandler?.invoke(exception)
    }
}
