/*
 * Maps each Aria download and M3U8 peer callback to a `VideoDownloadState`, logs it, and passes it
 * to the abstract `updateTaskState`, which is the only member subclasses must implement. Four
 * callbacks (`onPre`, `onTaskPre`, `onTaskStart`, `onTaskResume`) all map to STARTED. Stop and
 * cancel both map to CANCELLED, `onWait` maps to WAITING, completion to SUCCESS and failure to
 * FAILURE. Progress, break-point and per-peer callbacks are only logged and never call
 * `updateTaskState`.
 */
package com.torleren.util.videoDownloadHelp

import com.arialyy.aria.core.download.DownloadTaskListener
import com.arialyy.aria.core.scheduler.M3U8PeerTaskListener
import com.arialyy.aria.core.task.DownloadTask
import com.torleren.bean.VideoDownloadState
import com.torleren.util.LogDispatcher

/** 基础的Aria监听器，实现转发 */
abstract class BaseAriaListener : M3U8PeerTaskListener, DownloadTaskListener {

    /**
     * A single task can get STARTED here several times in a row, because four separate start-like
     * callbacks all forward that same state.
     */
    abstract fun updateTaskState(task: DownloadTask, state: VideoDownloadState)


    //- DownloadTaskListener ------------------------------------------------------------------

    override fun onNoSupportBreakPoint(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onNoSupportBreakPoint: $task")
    }

    override fun onPre(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onPre: ${task.downloadEntity}")
        updateTaskState(task, VideoDownloadState.STARTED)
    }

    override fun onTaskCancel(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskCancel: ${task.downloadEntity}")
        updateTaskState(task, VideoDownloadState.CANCELLED)
    }

    override fun onTaskComplete(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskComplete: ${task.downloadEntity}")
        updateTaskState(task, VideoDownloadState.SUCCESS)
    }

    /**
     * Both arguments may be null; with a null task the failure is only logged, so no FAILURE state
     * reaches `updateTaskState`.
     */
    override fun onTaskFail(task: DownloadTask?, e: Exception?) {
        LogDispatcher.error(TAG, "fail ${task?.downloadEntity}", e)
        task?.let {
            updateTaskState(it, VideoDownloadState.FAILURE)
        }
    }

    override fun onTaskPre(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskPre: ${task.downloadEntity}")
        updateTaskState(task, VideoDownloadState.STARTED)
    }

    override fun onTaskResume(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskResume: ${task.downloadEntity}")
        updateTaskState(task, VideoDownloadState.STARTED)
    }

    /**
     * Progress is only logged, so subclasses get no progress updates through `updateTaskState`.
     */
    override fun onTaskRunning(task: DownloadTask) {
        // 总进度
        LogDispatcher.debug(TAG, "onTaskRunning: ${task.downloadEntity}")
    }

    override fun onTaskStart(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskStart: ${task.downloadEntity}")
        updateTaskState(task, VideoDownloadState.STARTED)
    }

    /**
     * Stop is reported as CANCELLED, the same as `onTaskCancel`, so `updateTaskState` cannot tell
     * a stopped task from a cancelled one.
     */
    override fun onTaskStop(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onTaskStop: ${task.downloadEntity}")
        updateTaskState(task, VideoDownloadState.CANCELLED)
    }


    override fun onWait(task: DownloadTask) {
        LogDispatcher.debug(TAG, "onWait: ${task.downloadEntity}")
        updateTaskState(task, VideoDownloadState.WAITING)
    }

    /**
     * Per-segment peer events leave the overall task state unchanged.
     */
    override fun onPeerComplete(taskKey: String, peerName: String, peerIndex: Int) {
        LogDispatcher.debug(TAG, "onPeerComplete: $peerIndex $peerName")
    }

    override fun onPeerFail(taskKey: String, peerName: String, peerIndex: Int) {
        LogDispatcher.debug(TAG, "onPeerFail: $peerIndex $peerName")
    }

    override fun onPeerStart(taskKey: String, peerName: String, peerIndex: Int) {
        LogDispatcher.debug(TAG, "onPeerStart: $peerIndex $peerName")
    }

    companion object {
        /**
         * Every callback logs under this one tag, whatever subclass is handling it.
         */
        const val TAG = "KW_BaseAriaListener"
    }
}
