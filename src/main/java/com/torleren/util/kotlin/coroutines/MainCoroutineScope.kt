/*
 * Provides one app-wide scope on the main dispatcher with the global exception handler installed;
 * the dialog and view scopes extend its context.
 */
package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * 全局唯一的[CoroutineScope]；使用[Dispatchers.Main]，并添加异常处理器。
 */
internal object MainCoroutineScope : CoroutineScope {
    override val coroutineContext = Dispatchers.Main + GlobalExceptionHandler
}
