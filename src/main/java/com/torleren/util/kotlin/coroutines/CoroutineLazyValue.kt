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

    // 协程唤醒线程锁
    private val lock: Any = lock ?: this

    /**
     * 协程
     */
    init {
        scope.async {
            // The value is stored in the volatile field before waiters are woken, so they read it
            // after waking.
            cached = initializer()
            notifyAllWaiters()
        }.start()
    }

    override val value: T
        get() = cached.let {
            // CoroutineHelper marks "not yet computed", so a null result still counts as
            // initialized.
            if (it !== CoroutineHelper) {
                return it as T
            }
            // 等待
            var result: T
            // wait() may return spuriously or on interrupt, so only a value other than the marker
            // ends the loop.
            do {
                synchronized(lock) {
                    try {
                        // noinspection WaitOrAwaitCallInSynchronizedContextInspection
                        (lock as java.lang.Object).wait()//等待协程结束
                    } catch (ignore: InterruptedException) {
                    }
                }
                // 可能存在伪唤醒。
                result = cached as T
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
