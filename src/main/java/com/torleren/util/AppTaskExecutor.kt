/*
 * Gives callers one object for both main-thread and background scheduling and keeps no state of
 * its own beyond two delegates. Main-thread work (posting, delaying, front-of-queue, idle
 * handlers, lifecycle-event posts) goes to a UiTaskExecutorImpl. Background work goes to a
 * BgTaskExecutorImpl. runAsync links the two: the action runs on the background side and its
 * result is then posted to the main thread.
 */
package com.torleren.util

import android.os.MessageQueue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.core.util.Consumer

object AppTaskExecutor : LifecycleExecutor, DispatchQueue {
    /** Java 与旧代码的访问入口 */
    @JvmField
    val instance: AppTaskExecutor = this

    /** 主线程队列：即本执行器的 UI 部分（[post]、[postDelayed] 等） */
    @JvmStatic
    val mainQueue: AppTaskExecutor
        get() = this

    /** 投递到主线程执行（不在当前调用中直接执行） */
    fun runOnUi(runnable: Runnable): Boolean = post(runnable)

    private val bgExecutor = BgTaskExecutorImpl()
    private val uiExecutor = UiTaskExecutorImpl()

    /**
     * 异步执行动作的方法。
     */
    @JvmStatic
    fun <R> runAsync(action: () -> R, callback: Consumer<R>) {
        // Failures are only logged under this tag; nothing is passed to the caller's callback when
        // the action throws.
        val errorCallback = Consumer<Throwable> { LogDispatcher.error("KW_AppTaskExecutor", "runAsync: action failed", it) }

        // The action runs through the background delegate. The callback is reached only if the
        // action returns normally.
        postImmediate {
            try {
                val result = action()
                // The result is sent back to the main thread as a separate task, so the callback
                // runs later and outside this try block.
                post {
                    callback.accept(result)
                }
            } catch (e: Throwable) {
                // Any exception thrown while logging the failure is dropped here, so the
                // background task always ends without throwing.
                try {
                    //此时说明执行过程中抛出了异常
                    errorCallback.accept(e)
                } catch (e: Exception) {
                    //callback中抛出了异常

                }
            }
        }
    }

    //<editor-fold desc="uiExecutor">

    /**
     * Post at the head of the queue.
     */
    override fun postAtFrontOfQueue(runnable: Runnable): Boolean {
        return uiExecutor.postAtFrontOfQueue(runnable)
    }

    /**
     * Add idle handler.
     */
    override fun addIdleHandler(handler: MessageQueue.IdleHandler) {
        uiExecutor.addIdleHandler(handler)
    }

    /**
     * Post a runnable after delay.
     */
    override fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean {
        return uiExecutor.postDelayed(runnable, delayMillis)
    }

    /**
     * @param runnable The runnable to remove.
     */
    override fun removeCallbacks(runnable: Runnable) {
        uiExecutor.removeCallbacks(runnable)
    }

    /**
     * Whether [runnable] is still queued on the main thread.
     */
    fun hasCallbacks(runnable: Runnable): Boolean = uiExecutor.has(runnable)

    /**
     * Queues the runnable on the main thread. It does not run inline, even when the caller is
     * already on the main thread.
     */
    override fun post(runnable: Runnable): Boolean = uiExecutor.post(runnable)

    /**
     * 在声明周期事件时@see[Lifecycle.Event]时执行@param[runnable]
     *
     * @param lifecycleOwner [LifecycleOwner]
     * @param event [Lifecycle.Event]
     * @param runnable 执行的任务
     */
    override fun executeOnEventDelayed(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, runnable: Runnable, delayMillis: Long): Boolean {
        return uiExecutor.executeOnEventDelayed(lifecycleOwner, event, runnable, delayMillis)
    }

    override fun postOnEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, runnable: Runnable): Boolean {
        return uiExecutor.postOnEvent(lifecycleOwner, event, runnable)
    }
    //</editor-fold>

    //<editor-fold desc="bgExecutor">
    override fun execute(command: Runnable) {
        bgExecutor.execute(command)
    }

    /**
     * @param runnable runnable.
     */
    override fun postDeferred(runnable: Runnable): Boolean {
        return bgExecutor.postDeferred(runnable)
    }

    override fun dispatchNow(runnable: Runnable) {
        bgExecutor.dispatchNow(runnable)
    }

    /**
     * Reports the background delegate's value unchanged.
     */
    override val isImmediate: Boolean
        get() = bgExecutor.isImmediate

    /**
     * @param runnable Runnable to run.
     */
    override fun postImmediate(runnable: Runnable): Boolean {
        return bgExecutor.postImmediate(runnable)
    }

    override fun executeOnEvent(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event, runnable: Runnable): Boolean {
        return bgExecutor.executeOnEvent(lifecycleOwner, event, runnable)

    }
//</editor-fold>
}
