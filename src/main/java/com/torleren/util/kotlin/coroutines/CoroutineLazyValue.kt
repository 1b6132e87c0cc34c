/*
 * Provides a Lazy whose value is computed by a coroutine launched at construction, not on first
 * read. The coroutine stores the result or the thrown exception in volatile fields, then wakes
 * every thread waiting on the lock; value returns at once when set, otherwise blocks the calling
 * thread and rethrows any stored failure.
 */
package com.torleren.util.kotlin.coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 协程支持状态的lazy
 */
class CoroutineLazyValue<T : Any?>(
    scope: CoroutineScope,
    initializer: suspend () -> T,
    lock: Any? = null
) : Lazy<T> {
    // 状态
    @Volatile
    private var cached: Any? = CoroutineHelper

    // 初始化失败时的异常
    @Volatile
    private var failure: Throwable? = null

    // 协程唤醒线程锁
    private val lock: Any = lock ?: this

    /**
     * 协程
     */
    init {
        // Storing the exception before rethrowing lets blocked readers see it, and the finally
        // block wakes them on both success and failure.
        scope.async {
            try {
                cached = initializer()
            } catch (e: Throwable) {
                failure = e
                throw e
            } finally {
                notifyAllWaiters()
            }
        }.start()
    }

    override val value: T
        get() = cached.let {
            // CoroutineHelper marks "not yet set", compared by identity, so a computed null still
            // counts as a result.
            if (it !== CoroutineHelper) {
                return it as T
            }
            // 等待
            var result: T
            do {
                synchronized(lock) {
                    // Checking state under the same lock used for notifyAll ensures a wake-up sent
                    // before this point isn't missed.
                    if (cached === CoroutineHelper && failure == null) {
                        try {
                            // noinspection WaitOrAwaitCallInSynchronizedContextInspection
                            (lock as java.lang.Object).wait()//等待协程结束
                        } catch (ignore: InterruptedException) {
                        }
                    }
                }
                // 可能存在伪唤醒。
                result = cached as T
                // An unset value with a stored failure throws that failure; an unset value without
                // one loops and waits again.
                if (result === CoroutineHelper) failure?.let { throw it }
            } while (result === CoroutineHelper)

            return result
        }

    override fun isInitialized() = cached !== CoroutineHelper

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * 全部唤醒
     */
    private fun notifyAllWaiters() {
        synchronized(lock) {
            // noinspection NotifyNotInSynchronizedContextInspection
            (lock as java.lang.Object).notifyAll()
        }
    }
}
