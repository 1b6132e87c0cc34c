/*
 * A Lazy whose raw value is computed by computeValue in a coroutine launched on the given scope
 * during construction, then mapped through convert on every read. Until that coroutine finishes,
 * cachedValue holds the CoroutineHelper sentinel. The coroutine stores the result and wakes
 * waiters with notifyAll on lock. Reading value blocks the calling thread in wait until convert
 * gives a non-null result.
 */
package com.torleren.util.kotlin

import com.torleren.util.kotlin.coroutines.CoroutineHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 协程懒加载的实现
 */
internal abstract class CoroutineLazy<R, T>(private val scope: CoroutineScope, lock: Any? = null) :
    Lazy<T> {
    /**
     * 未计算完成时为 [CoroutineHelper]
     */
    @Volatile
    private var cachedValue: Any? = CoroutineHelper
    abstract suspend fun computeValue(): R?
    abstract fun convert(any: R?): T?
    private val lock: Any = lock ?: this

    init {
        startComputation()
    }

    private fun startComputation() {
        // 设置初始状态
        cachedValue = CoroutineHelper
        // 使用协程计算原始值
        scope.launch {
            // 计算原始值并更新缓存
            val ret = computeValue()
            // 更新原始值
            cachedValue = ret
            // 通知正在等待原始值初始化完成的线程
            signalInitialized()
        }.start()
    }

    private fun signalInitialized() {
        // 通知正在等待原始值初始化完成的线程
        synchronized(lock) {
            (lock as? Object)?.notifyAll()
        }
    }

    override val value: T
        get() {
            val ret = cachedValue
            if (ret !== CoroutineHelper) {
                @Suppress("UNCHECKED_CAST")
                convert(ret as R?)?.let { return it }
            }
            // 等待直到转换结果不为null
            while (true) {
                synchronized(lock) {
                    // Checking again under the lock before wait means a notifyAll sent between the
                    // unlocked check and this block is not missed.
                    val pending = cachedValue
                    if (pending !== CoroutineHelper) {
                        @Suppress("UNCHECKED_CAST")
                        convert(pending as R?)?.let { return it }
                    }
                    // An interrupt is swallowed, and the loop simply checks again.
                    try {
                        (lock as? Object)?.wait()
                    } catch (e: InterruptedException) {
                        // 忽略中断异常
                    }
                }
                val current = cachedValue
                if (current !== CoroutineHelper) {
                    @Suppress("UNCHECKED_CAST")
                    convert(current as R?)?.let { return it }
                }
            }
        }

    /**
     * This is true once computeValue has returned, even when convert would give null, so toString
     * may then block in value.
     */
    override fun isInitialized(): Boolean = cachedValue !== CoroutineHelper
    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."
}
