/*
 * Describes posting, delaying, idle and lifecycle-bound tasks on the main thread queue; MAIN is
 * the app-wide instance, backed by AppTaskExecutor.
 */
package com.torleren.util

import android.os.MessageQueue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * 主线程任务队列
 */
interface DispatchQueue {

    fun post(runnable: Runnable): Boolean

    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean

    /** 放到队列最前面 */
    fun postAtFrontOfQueue(runnable: Runnable): Boolean

    /** 队列空闲时执行 */
    fun addIdleHandler(handler: MessageQueue.IdleHandler)

    fun removeCallbacks(runnable: Runnable)

    /**
     * 延时执行 [runnable]；[lifecycleOwner] 到达 [event] 时若还未执行则立即执行
     */
    fun executeOnEventDelayed(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, runnable: Runnable, delayMillis: Long): Boolean

    /**
     * 执行 [runnable]；[lifecycleOwner] 到达 [event] 时若还未执行则立即执行
     */
    fun postOnEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, runnable: Runnable): Boolean

    companion object {
        /** 应用的主线程队列 */
        @JvmField
        val MAIN: DispatchQueue = AppTaskExecutor
    }
}
