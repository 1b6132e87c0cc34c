/*
 * Hosts an IjkVideoWrapperView as the fragment's view and turns its callbacks into integer play
 * states in mutableStatus. onCreateView builds the wrapper, onViewCreated stretches it and wires
 * the prepared, info, error, completion, seek and status callbacks, and onDestroyView releases it.
 * Each handler writes a state only when it differs from the current value, so observers see no
 * repeats. The chosen speed is kept in a field and re-applied on every prepare, because the speed
 * changer is looked up from the video view and may be absent.
 */
package com.torleren.ui.videoPlayer.videoView.render

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.media.IjkPlayExtra
import com.torleren.util.LogDispatcher
import com.torleren.widget.video2.IjkVideoWrapperView
import tv.danmaku.ijk.media.player.IMediaPlayer

/**
 * IJKPlayer实现的[PlayRender]
 *
 * @see PlayRender
 */
abstract class BaseIjkRenderFragment<PlayConfig : Any?> : BaseRenderFragment<PlayConfig>() {

    /**
     * Last speed applied through the control; it outlives re-preparation and is reset to 1 when
     * the player cannot change speed.
     */
    private var speed = 1F

    private class PlayerSpeedControl(private val fragment: BaseIjkRenderFragment<*>) : PlaybackSpeedHolder() {

        override val isSpeedChangeable: Boolean
            get() = IjkPlayExtra.getSpeedChangerForView2(fragment.playerView.videoView) != null

        override var speed: Float
            get() = fragment.speed
            set(value) {
                // Without a changer the setter does nothing: the field keeps its old value and no
                // listener is called.
                IjkPlayExtra.getSpeedChangerForView2(fragment.playerView.videoView)?.let {
                    it.setSpeed(value)
                    fragment.speed = value
                    listeners.forEach { listener ->
                        listener.invoke(value)
                    }
                }
            }
    }

    private val speedControl: PlaybackSpeedHolder by lazy {
        PlayerSpeedControl(this)
    }

    override val playbackSpeed: PlaybackSpeedHolder
        get() = speedControl

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var playerView: IjkVideoWrapperView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return IjkVideoWrapperView(requireContext()).apply {
            playerView = this
            //播放时保持屏幕常亮
            keepScreenOn = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view; the next onCreateView builds a new
        // wrapper.
        playerView.release(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * 覆盖成MATCH_PARENT
         */
        view.updateLayoutParams {
            // The wrapper fills its container whatever layout params the parent assigned.
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Each callback is forwarded to an extension below that maps it onto mutableStatus.
        playerView.setOnPreparedListener { mp -> mp.handlePrepared() }
        playerView.setOnInfoListener { mp, what, extra -> mp.handleInfo(what, extra) }
        playerView.setOnErrorListener { mp, what, extra -> mp.handleError(what, extra) }
        playerView.setOnCompletionListener { mp -> mp.handleCompletion() }
        playerView.setOnSeekCompleteListener { mp -> mp.handleSeekComplete() }
        playerView.addObserver { status, extra -> status.handlePlayStatus(extra) }
    }

    /**
     * 总的播放状态回调。
     */
    private fun Int.handlePlayStatus(extra: Int) {
        // Widget codes -1 to 2 pass through, while 3, 4 and 5 become 5, 6 and 7; e.g. widget 5
        // yields 7, the same state handleCompletion writes. Any other code is logged and leaves
        // the state unchanged.
        LogDispatcher.info(TAG, "onViewCreated: onPlayStatusChanged $this $extra")
        // 将播放控件的状态转换为播放器状态
        val status = when (this) {
            -1 -> -1
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 5
            4 -> 6
            5 -> 7
            else -> return
        }
        // Skips unchanged values; setting value directly, unlike postValue, has to happen on the
        // main thread.
        if (status != mutableStatus.value) {
            mutableStatus.value = status
        }
    }

    /**
     * 准备好了，准备播放视频
     */
    private fun IMediaPlayer.handlePrepared() {
        // Re-applies the stored speed to the freshly prepared player, e.g. a 1.5 chosen earlier
        // stays 1.5; if it cannot change, the field drops to 1 so the getter matches the real
        // rate.
        playbackSpeed.apply {
            if (isSpeedChangeable) {
                speed = this@BaseIjkRenderFragment.speed
            } else {
                this@BaseIjkRenderFragment.speed = 1f
            }
        }
    }

    /**
     * Do some action, or warn user about something. The player is null when the view wrapper reports the start itself.
     */
    private fun IMediaPlayer?.handleInfo(what: Int, extra: Int): Boolean {
        LogDispatcher.info(TAG, "onViewCreated: onInfo $this $what $extra")
        // Rendering start and buffering end both map to 5 and buffering start to 3; other info
        // codes return early without touching the state.
        val status = when (what) {
            IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, IMediaPlayer.MEDIA_INFO_BUFFERING_END -> {
                //表示视频开始播放了
                5
            }
            IMediaPlayer.MEDIA_INFO_BUFFERING_START -> {
                //表示视频开始卡顿转圈圈了
                3
            }
            else -> return true
        }
        if (status != mutableStatus.value) {
            mutableStatus.value = status
        }
        return true
    }

    /**
     * 当播放过程中出现错误，比如视频不支持或者是网络异常时回调该方法。
     */
    private fun IMediaPlayer.handleError(what: Int, extra: Int): Boolean {
        // The error is reported with the current playConfig in the message before the state
        // becomes -1.
        Analytics.reportError(
            Thread.currentThread(),
            "ijkRenderFragment",
            "ijkPlayer-onError $what $extra\n$playConfig",
            null
        )
        LogDispatcher.info(TAG, "onViewCreated: onError $this $what $extra")
        val status = -1
        if (status != mutableStatus.value) {
            mutableStatus.value = status
        }
        return true
    }

    /**
     * 当视频播放完毕时回调。
     */
    private fun IMediaPlayer.handleCompletion() {
        LogDispatcher.info(TAG, "onViewCreated: onCompletion")
        // 7 is also what the status observer writes for widget code 5.
        val status = 7
        if (status != mutableStatus.value) {
            mutableStatus.value = status
        }
    }

    private fun IMediaPlayer.handleSeekComplete() {
        LogDispatcher.info(TAG, "onViewCreated: onSeekComplete")
        // A finished seek puts the state back to 5, the same value rendering start writes.
        if (5 != mutableStatus.value) {
            mutableStatus.value = 5
        }
    }

    companion object {
        const val TAG = "KW_BaseIjkRenderF"
    }
}
