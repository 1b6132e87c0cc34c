/*
 * Runs a queue of activity launches and custom tasks one at a time from a headless fragment. Items
 * are offered with enqueueForResult or enqueueTask, and then attachIfPending adds the fragment.
 * onAttach starts the first item, and each activity result or finished task pulls the next one.
 * When the queue runs dry the fragment removes itself. Result callbacks sit in their own queue,
 * one for each Intent in launch order. The two queues stay in step because tasks never add a
 * callback.
 */
package com.torleren.util

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torleren.util.kotlin.removeSelf
import java.util.LinkedList
import java.util.Queue

class ActivityIntentQueue : Fragment() {

    companion object {

        const val REQUEST_CODE = 1
    }

    // 存储待启动的 Activity Intent 或 DismissableTask
    private val pendingIntents: Queue<Any> = LinkedList()

    // 存储对应的结果回调
    private val pendingResultCallbacks: Queue<(resultCode: Int, data: Intent?) -> Unit> = LinkedList()

    // 无回调占位对象
    private object NoOpResultCallback : (Int, Intent?) -> Unit {
        override fun invoke(resultCode: Int, data: Intent?) {
            // 不做任何操作
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for this queue's own request code advance it. Any other code leaves both
        // queues untouched.
        if (requestCode == REQUEST_CODE) {
            // 获取对应的回调并执行
            pendingResultCallbacks.poll()?.invoke(resultCode, data)

            // 处理队列中的下一个请求
            processNext()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        processNext()
    }

    // 如果有队列没有被执行,则attach
    fun attachIfPending(manager: FragmentManager) {
        // This skips when the fragment is already added, so repeated calls cannot add a second
        // copy. It also skips when nothing is queued, since onAttach would just remove the
        // fragment again.
        if (!isAdded && pendingIntents.isNotEmpty()) {
            manager.beginTransaction().add(this, "ActivityIntentQueue").commitAllowingStateLoss()
        }
    }

    /**
     * 添加一个 Activity Intent 到队列并注册结果回调
     * @param intent 要启动的 Activity Intent
     * @param callback 处理结果的回调函数
     */
    @JvmOverloads
    fun enqueueForResult(intent: Intent, callback: (resultCode: Int, data: Intent?) -> Unit = NoOpResultCallback): ActivityIntentQueue {
        pendingIntents.offer(intent)
        pendingResultCallbacks.offer(callback)
        return this
    }

    fun enqueueTask(task: DismissableTask): ActivityIntentQueue {
        pendingIntents.offer(task)
        return this
    }

    /**
     * 处理队列中的下一个 Activity Intent
     */
    private fun processNext() {
        val next = pendingIntents.poll()
        if (next == null) {
            // 队列空了,删除自己.
            removeSelf()
        } else if (next is Intent) {
            startActivityForResult(next, REQUEST_CODE)
        } else if (next is DismissableTask) {
            // The task decides when it is finished. The isAdded check stops the chain if the
            // fragment was removed meanwhile.
            next.execute {
                if (isAdded) {
                    processNext()
                }
            }
        } else {
            throw IllegalArgumentException("无法处理的请求类型: ${next.javaClass}")
        }
    }

    /**
     * 可关闭的任务接口
     */
    interface DismissableTask {
        /**
         * 执行任务逻辑
         * @param callback 任务完成后的回调
         */
        fun execute(callback: () -> Unit)
    }
}
