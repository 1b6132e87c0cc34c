/*
 * Wraps a given context in a scope owning one SupervisorJob, so cancelling job cancels every
 * coroutine launched in it.
 */
package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * 通过构造注册类似启动模式的[CoroutineScope]，并持有[Job]，方便释放。
 *
 * @param constructorCoroutineContext 构造时传入的协程上下文，也决定了启动模式。
 */
internal open class JobCoroutineScope(private val constructorCoroutineContext: CoroutineContext) : CoroutineScope {

    val job: CompletableJob = SupervisorJob()

    /**
     * Adding job last overrides any Job in the constructor context.
     */
    override val coroutineContext: CoroutineContext
        get() = constructorCoroutineContext + job

}
