/*
 * Runs a callback on a Deferred's value, directly in the caller when it is already complete,
 * otherwise in a new coroutine.
 */
package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

/**
 * 提供一些简便的[Deferred]的直接block方法：已完成时直接执行[block]，否则在[scope]中启动协程等待结果后执行。
 */
suspend inline fun <T> Deferred<T>.blockCompleteOrLaunchAwait(scope: CoroutineScope, crossinline block: suspend (T) -> Unit) {
    if (isCompleted) {
        block(getCompleted())
    } else {
        // Here the call returns before block runs.
        scope.launch {
            block(await())
        }
    }
}
