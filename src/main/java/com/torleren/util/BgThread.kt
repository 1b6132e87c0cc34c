/*
 * One background Looper thread; tasks run in posting order, or when its queue goes idle.
 */
package com.torleren.util

import android.os.Handler
import android.os.HandlerThread

/**
 * 应用的后台任务线程（一个 Looper 线程，任务按顺序执行）
 */
internal class BgThread : HandlerThread("AppBgThread") {

    /** 线程启动后才可用；[getLooper] 会等待 Looper 就绪 */
    private val handler: Handler by lazy { Handler(looper) }

    /** 放入队列尽快执行 */
    fun postImmediate(runnable: Runnable): Boolean = handler.post(runnable)

    /** 队列空闲时执行 */
    fun postDeferred(runnable: Runnable): Boolean {
        // Returning false drops the idle handler after one run; the empty post below wakes an idle
        // queue so the handler gets run.
        looper.queue.addIdleHandler {
            runnable.run()
            false
        }
        handler.post { }
        return true
    }

    fun removeCallbacks(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
