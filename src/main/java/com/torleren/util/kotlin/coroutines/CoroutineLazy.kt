package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.CoroutineScope

/**
 * 协程支持状态的lazy
 */
fun <T> lazy(
    scope: CoroutineScope = BackgroundCoroutineScope,
    initializer: suspend () -> T
): Lazy<T> = CoroutineLazyValue(scope, initializer)
