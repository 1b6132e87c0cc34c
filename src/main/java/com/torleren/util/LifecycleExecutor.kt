/*
 * Declares an Executor that can run work now, post it, or hold it until a LifecycleOwner reaches a
 * given event. Plain execute() goes through postImmediate, and postDeferred waits for
 * ImmortalLifecycleOwner's ON_DESTROY.
 */
package com.torleren.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor

interface LifecycleExecutor : Executor {

    /**
     * 在[owner]生命到达[targetEvent]时执行[runnable]。
     */
    fun executeOnEvent(owner: LifecycleOwner, targetEvent: Lifecycle.Event, runnable: Runnable): Boolean

    fun postImmediate(runnable: Runnable): Boolean

    fun dispatchNow(runnable: Runnable)

    /**
     * 内部只是简单的调用 [postImmediate] 完成调用.
     */
    override fun execute(runnable: Runnable) {
        // The Boolean from postImmediate is dropped because Executor.execute returns nothing.
        postImmediate(runnable)
    }

    val isImmediate: Boolean

    /**
     * 将[runnable]延时到App生命周期结束时。
     */
    fun postDeferred(runnable: Runnable): Boolean {
        // The outcome is whatever executeOnEvent reports for ImmortalLifecycleOwner and
        // ON_DESTROY.
        return executeOnEvent(ImmortalLifecycleOwner,
                Lifecycle.Event.ON_DESTROY, runnable)
    }
}
