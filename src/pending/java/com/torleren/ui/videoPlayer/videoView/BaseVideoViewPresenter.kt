/*
 * Extends the media presenter so that a loaded detail starts playback and play state events reach
 * the view. onDetailLoaded forwards to the abstract playVideo. observeDetailRefresh also
 * subscribes to PlayStateEvent on the event bus, keeps only the given session's events and sets
 * their state on the view contract on the main thread. createStateCallback returns a
 * PlayStateChangeNotifier for the session, which posts state changes the other way, from the
 * player onto the bus.
 */
package com.torleren.ui.videoPlayer.videoView

import android.annotation.SuppressLint

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.torleren.bean.event.PlayStateEvent
import com.torleren.bean.video.BaseVideoDetailInfo

import app.common.util.EventBus
import app.common.network.toErrorConsumer
import app.common.ui.player.contract.VideoViewContract
import app.common.player.state.PlayStateListener
import app.reactive.lifecycle.android.owner.kotlin.bindUntilEvent

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlin.jvm.JvmField

/**
 * 视频播放相关处理，包括播放状态通知。
 * */
abstract class BaseVideoViewPresenter<VideoInfo : BaseVideoDetailInfo, VideoPlayInfo : Any>(
    lifecycleOwner: LifecycleOwner,
    videoViewContract: VideoViewContract<VideoInfo, VideoPlayInfo>
) : BaseMediaViewPresenter<VideoInfo>(lifecycleOwner, videoViewContract) {

    /**
     * Starts as the contract passed in. It is nullable and read with ?., so setting it to null
     * stops play state updates from reaching the view without failing.
     */
    @JvmField
    var videoContract: VideoViewContract<VideoInfo, VideoPlayInfo>? = videoViewContract

    /**
     * 详情加载后开始播放。
     * */
    @MainThread
    override fun onDetailLoaded(mVideoDetailInfo: VideoInfo, sessionId: Long) {
        super.onDetailLoaded(mVideoDetailInfo, sessionId)
        // Every detail load, including those coming from refresh events, starts playback again for
        // that session.
        playVideo(mVideoDetailInfo, sessionId)
    }

    @MainThread
    abstract fun playVideo(mVideoDetailInfo: VideoInfo, sessionId: Long)

    @SuppressLint("CheckResult")
    override fun observeDetailRefresh(detailInfo: VideoInfo, sessionId: Long) {
        super.observeDetailRefresh(detailInfo, sessionId)
        // A new subscription is made on each observeDetailRefresh call. The filter drops other
        // sessions' events, and the stream is bound to the owner's ON_DESTROY event. Errors go to
        // a consumer built from the message string.
        EventBus.getDefault().toObservable(PlayStateEvent::class.java)
            .filter(SessionPlayStateFilter<Any>(sessionId))
            .observeOn(AndroidSchedulers.mainThread())
            .bindUntilEvent(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .subscribe({
                videoContract?.setPlayState(it.toState)
            }, "播放状态没有变更".toErrorConsumer())
    }

    /**
     * Open so that subclasses can supply a different listener for the same session id.
     */
    open fun createStateCallback(sessionId: Long): PlayStateListener = PlayStateChangeNotifier(sessionId)
}
