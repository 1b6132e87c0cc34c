/*
 * Runs two suspend blocks concurrently inside a child coroutineScope and merges their results,
 * either with a given function or into a Pair.
 */
package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 并发协程，合并返回结果
 */
suspend fun <T1, T2, R> zip(
    block1: suspend CoroutineScope.() -> T1,
    block2: suspend CoroutineScope.() -> T2,
    zipBlock: (T1, T2) -> R
): R = coroutineScope {
    val deferred1 = async(block = block1).apply { start() }
    val deferred2 = async(block = block2).apply { start() }

    // Both blocks are already running. If either throws, coroutineScope cancels the other and
    // rethrows, and zipBlock never runs.
    val t1 = deferred1.await()
    val t2 = deferred2.await()
    //合并返回值
    zipBlock(t1, t2)
}

/**
 * zip并发两个协程，返回两个结果的元组
 */
suspend fun <T1, T2> zipToPair(
    block1: suspend CoroutineScope.() -> T1,
    block2: suspend CoroutineScope.() -> T2
): Pair<T1, T2> {
    return zip(block1, block2) { t1, t2 ->
        t1 to t2
    }
}
