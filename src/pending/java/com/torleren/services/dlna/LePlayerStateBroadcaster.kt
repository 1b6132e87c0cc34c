/*
 * Tracks the playback state of a cast player from its callbacks, keeps the latest position and
 * duration for progress display, and broadcasts each state change inside the app's package. The
 * state is a plain integer: setPreparing sets 1, onLoading 3, onStart 5, onPause 6, onCompletion
 * and onStop 7, setReleased 8 and onError -1. While the state is 1, the completion, pause, stop
 * and position callbacks are only logged and ignored.
 */
package com.torleren.services.dlna

import android.content.Context
import android.content.Intent
import com.torleren.base.app.AppConstants
import com.torleren.lib_lelink.LelinkPlayerListener
import com.torleren.services.PlaybackListener
import com.torleren.services.PlaybackProgress
import com.torleren.services.ServiceActions
import com.torleren.ui.videoPlayer.videoView.accessory.playStateName
import com.torleren.util.LogDispatcher

/**
 * 乐联播放状态监听器
 */
class LePlayerStateBroadcaster(
    private val context: Context,
    private val listener: PlaybackListener
) : LelinkPlayerListener, PlaybackProgress {

    /**
     * 用于记录当前媒体播放状态
     */
    var playState = 0
        private set

    /**
     * 当前播放进度
     */
    var currentPosition = 0L
        private set

    /**
     * 当前进度的时长
     */
    var durationMillis = 0L
        private set

    /**
     * 是否在Loading
     */
    val isPreparingOrBuffering get() = playState == 1 || playState == 3

    /**
     * 是否正在播放
     */
    val isPlaying get() = playState == 5

    /**
     * Until the first position update both values are 0, so isIndeterminate reports true.
     */
    override fun getDuration(): Int = durationMillis.toInt()

    override fun getCurrent(): Int = currentPosition.toInt()

    override fun isIndeterminate(): Boolean = durationMillis == 0L

    fun setPreparing() {
        setPlayState(1)
    }

    fun setReleased() {
        setPlayState(8)
    }

    private fun setPlayState(state: Int) {
        // The RuntimeException is never thrown; it is passed only so the log carries the stack
        // trace of whatever changed the state.
        LogDispatcher.infoWithThrowable(TAG, "currentState: ${playStateName(state)}", RuntimeException())
        playState = state
        // 提供跨进程广播
        val intent = Intent(ServiceActions.ACTION_PLAY_STATE)
            .apply {
                `package` = AppConstants.PACKAGE_NAME
            }
            .putExtra("playState", state)
        context.sendBroadcast(intent)
    }

    override fun onCompletion() {
        if (playState == 1) {
            LogDispatcher.debug(TAG, "onCompletion: 错误的收到了事件")
            return
        }
        // Completion and stop both end in state 7, and both notify the listener of completion.
        setPlayState(7)
        listener.onCompleted()
    }

    override fun onError(what: Int, extra: Int) {
        LogDispatcher.debug(TAG, "onError: $what $extra")
        setPlayState(-1)
        // Errors are reported through onError, e.g. what 1 and extra -5 give "code: 1_-5".
        listener.onError("code: ${what}_$extra")
    }

    override fun onLoading() {
        setPlayState(3)
    }

    override fun onPause() {
        if (playState == 1) {
            LogDispatcher.debug(TAG, "onPause: 错误的收到了事件")
            return
        }
        setPlayState(6)
    }

    override fun onPositionUpdate(duration: Long, position: Long) {
        if (playState == 1) {
            LogDispatcher.debug(TAG, "onPositionUpdate: 错误的收到了事件")
            return
        }
        // Position and duration are stored as given, without a broadcast; readers poll them
        // through getCurrent and getDuration.
        this.currentPosition = position
        this.durationMillis = duration
    }

    override fun onStart() {
        setPlayState(5)
        listener.onStarted()
    }

    override fun onStop() {
        if (playState == 1) {
            LogDispatcher.debug(TAG, "onStop: 错误的收到了事件")
            return
        }
        setPlayState(7)
        listener.onCompleted()
    }

    companion object {
        // 用于标记日志
        private const val TAG: String = "KW_PlayStateLePlayerLis"
    }
}
