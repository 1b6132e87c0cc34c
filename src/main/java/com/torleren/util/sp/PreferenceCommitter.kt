/*
 * Schedules a delayed apply() of one AbsSpSaver, and chooses the scheduler from the calling
 * thread. AppTaskExecutor is used in immediate mode, on threads without a Looper and on the main
 * thread. Any other Looper thread gets its own cached Handler. Except in immediate mode, each path
 * skips posting while the same task is still pending, so a burst of writes leads to a single
 * apply.
 */
package com.torleren.util.sp

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.torleren.util.AppTaskExecutor
import java.lang.ref.WeakReference
import java.util.WeakHashMap

class PreferenceCommitter(
    spSaver: AbsSpSaver
) {
    /**
     * There is a single Runnable per committer, so its identity and hashCode are what the pending
     * checks match against.
     */
    private val commitTask: Runnable = Runnable { spSaver.apply() }

    /**
     * 延迟执行[AbsSpSaver.apply]
     */
    fun postCommit() {
        val looper = Looper.myLooper()
        if (AppTaskExecutor.isImmediate) {
            // If deferred posting is refused, the commit runs through postImmediate instead.
            if (!AppTaskExecutor.postDeferred(commitTask)) {
                AppTaskExecutor.postImmediate(commitTask)
            }
        } else if (looper == null) {
            // 当前线程没有Looper
            if (!AppTaskExecutor.hasCallbacks(commitTask)) {
                // Writes that arrive within the delay of 100 find this task pending and do not
                // post it again.
                AppTaskExecutor.postDelayed(commitTask, 100)
            }
        } else {
            if (looper == Looper.getMainLooper()) {
                // 主线程
                if (!AppTaskExecutor.hasCallbacks(commitTask)) {
                    AppTaskExecutor.post(commitTask)
                }
            } else {
                // 非主线程
                val handler = obtainHandler(looper)
                if (!handler.hasMessages(commitTask.hashCode())) {
                    Message.obtain(handler, commitTask).apply {
                        // The task's hashCode is stored as the message what, which is how
                        // hasMessages recognises a pending commit on that Looper.
                        what = commitTask.hashCode()
                    }.sendToTarget()
                }
            }
        }
    }

    /**
     * On the main Looper this checks this committer's own task. On other Loopers it checks for a
     * message whose what equals the runnable's hashCode.
     */
    fun hasPendingCommit(looper: Looper, runnable: Runnable): Boolean {
        // 主线程
        return if (looper == Looper.getMainLooper()) {
            AppTaskExecutor.hasCallbacks(commitTask)
        } else {
            obtainHandler(looper).hasMessages(runnable.hashCode())
        }
    }

    companion object {
        /**
         * Weak keys and weak Handler references let unused Loopers and Handlers be collected.
         * Every access synchronizes on this map.
         */
        private val handlersByLooper = WeakHashMap<Looper, WeakReference<Handler>>()

        private fun obtainHandler(looper: Looper): Handler {
            synchronized(handlersByLooper) {
                var handler = handlersByLooper[looper]?.get()
                if (handler == null) {
                    handler = Handler(looper)
                    handlersByLooper[looper] = WeakReference(handler)
                }
                return handler
            }
        }
    }
}
