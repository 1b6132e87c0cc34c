/*
 * Adapts a Polyv video view to the base floating-window player: queries and commands go straight
 * to the view, and the view's state codes become the base layout's loading, prepared, completion
 * and error notifications. Subclasses supply the concrete view type.
 */
package com.torleren.services.video

import android.content.Context
import android.view.View
import com.easefun.polyv.businesssdk.api.common.player.microplayer.PolyvCommonVideoView
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.component_media.R
import com.torleren.ui.videoPlayer.liveDetail.video.polyv.PolyvPlayerInfo
import app.player.PolyvVideoViewSetup

/**
 * 保利威浮动视频布局
 */
abstract class BasePolyvFloatVideoLayout<VideoDetail, PolyvVideoView>(context: Context) : BaseFloatVideoContentLayout<VideoDetail, PolyvPlayerInfo, PolyvVideoView>(context)
        where VideoDetail : BaseVideoDetailInfo,
              PolyvVideoView : PolyvCommonVideoView<*, *> {
    /**
     * The last state code from the player. It stays 0 until the first callback, so isIdle is false
     * before then.
     */
    private var playState = 0

    init {
        // This runs during construction, so the base constructor must already have created
        // videoView or the !! throws. Every later state change goes to handlePlayState.
        PolyvVideoViewSetup.bindPlayer(context, videoView!!, this::handlePlayState, null)
    }

    override fun isIdle() = playState == 1 || playState == 3

    override fun isPlaying(): Boolean = videoView!!.isPlaying

    override fun getBufferPercentage(): Int = videoView!!.bufferPercentage

    override fun getCurrentPosition(): Int {
        val duration = videoView!!.duration.toInt()
        val current = videoView!!.currentPosition.toInt()
        // A position equal to the duration, or any position while the duration is zero or unknown,
        // is reported as 0. For example, duration 60000 with current 60000 gives 0, and current
        // 30000 gives 30000.
        return if (current == duration || duration <= 0) 0 else current
    }

    override fun getDuration(): Int = videoView!!.duration.toInt()

    /**保利威播放器不支持速度倍速*/
    override fun getSpeed(): Float = 1F

    override fun pause() = videoView!!.pause()

    override fun release() {
        videoView!!.release(true)
        videoView!!.destroy()
    }

    override fun seekTo(msec: Int) = videoView!!.seekTo(msec)

    /**
     * Always refuses a speed change, in line with the fixed 1 from getSpeed.
     */
    override fun setSpeed(speed: Float): Boolean = false

    override fun start() = videoView!!.start()

    /**
     * The code is stored before branching because isIdle reads the field. Branches are tested in
     * order, and codes that match none are only stored.
     */
    private fun handlePlayState(playState: Int) {
        this.playState = playState
        // 状态码：-1 出错，5 准备完成，7 播放完成
        when {
            playState == -1 -> {
                notifyError("code: $playState")
            }
            isIdle() -> {
                showState(R.mipmap.state_loading, R.string.view_videoHelper_loadingVideo)
            }
            playState == 5 -> {
                stateTextView.visibility = View.GONE
                blackView.visibility = View.GONE
                notifyPrepared()
            }
            playState == 7 -> {
                notifyCompletion()
            }
        }
    }
}
