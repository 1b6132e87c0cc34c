/*
 * Base presenter for video and live detail screens that listens on the shared RxBus for refresh,
 * share and play-state events and keeps only those whose sessionId matches this presenter's. Each
 * observe method must be called to start its subscription, and sessionId is read as each event
 * arrives, so it can be set after subscribing. Refresh requests go to the subclass's
 * requestRefresh, with a flag blocking new ones until its finish callback runs. Play-state events
 * update a stored flag that updateLandscapeState combines with orientation before telling the
 * contract whether the player may be hidden.
 */
package com.torleren.ui.videoPlayer

import android.annotation.SuppressLint
import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.event.RequestRefreshVideoInfoEvent
import com.torleren.bean.event.VideoPlayStateChangedEvent
import com.torleren.bean.event.VideoShareEvent
import com.torleren.bean.video.BaseVideoDetailInfo
import h.f0.b.f.a.c.a
import app.common.rx.lifecycle.LifecycleEvents
import app.common.rx.RxBus
import app.common.error.ErrorHandlers
import app.common.ui.video.VideoDetailContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

abstract class BaseVideoDetailPresenter<VideoInfo : BaseVideoDetailInfo, out Contract : VideoDetailContract<VideoInfo>>
    (lifecycleOwner: LifecycleOwner, contract: Contract) : BasePresenter<Contract>(lifecycleOwner, contract) {
    /**
     * Every observer below drops events whose sessionId differs; defaults to 0.
     */
    var sessionId: Long = 0
    /**
     * 是否正在请求更新视频信息
     */
    @Volatile
    private var refreshing: Boolean = false
    /**
     * Last allowVideoPlayerGone seen for this session; it starts true, so before any event the
     * landscape state alone decides.
     */
    private var allowPlayerGone = true

    /**
     * 请求更新视频信息
     * @param videoInfo VideoInfo
     * @param requestFinishAction (Any?) -> Unit 请求结束后调用
     */
    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    abstract fun requestRefresh(videoInfo: VideoInfo, requestFinishAction: (Any?) -> Unit)

    /**
     * 观察刷新视频详情请求
     */
    @SuppressLint("CheckResult")
    fun observeRefreshRequest(detailInfo: VideoInfo) {
        // Requests arriving while refreshing is true are dropped, not queued, so overlapping
        // requests collapse into the one in flight.
        a.d(
            RxBus.getInstance().observe(RequestRefreshVideoInfoEvent::class.java)
                .filter { it.sessionId == sessionId && !refreshing },
            lifecycleOwner
        ).subscribe(
            Consumer<RequestRefreshVideoInfoEvent> {
                // Set before requestRefresh so a re-entrant request is filtered; only the finish
                // action clears it, so a subclass that never calls requestFinishAction blocks
                // every later refresh on this subscription.
                refreshing = true
                requestRefresh(detailInfo) { refreshing = false }
            },
            ErrorHandlers.consumer(REFRESH_NOT_REQUESTED_MESSAGE)
        )
    }

    /**
     * 观察分享视频事件
     */
    @SuppressLint("CheckResult")
    fun observeVideoShare() {
        // observeOn moves share events to the main thread before contract.onVideoShare runs.
        a.d(
            RxBus.getInstance().observe(VideoShareEvent::class.java).filter { it.sessionId == sessionId }
                .observeOn(AndroidSchedulers.mainThread()),
            lifecycleOwner
        ).subscribe(
            Consumer { contract.onVideoShare(it) },
            ErrorHandlers.consumer("regVideoShareEvent: 视频没有被分享")
        )
    }

    /**
     * 观察视频播放状态改变
     */
    @SuppressLint("CheckResult")
    fun observePlayStateChanged() {
        // withLatestFrom drops play-state events that arrive before the lifecycle stream has
        // emitted anything.
        a.i(
            RxBus.getInstance().observe(VideoPlayStateChangedEvent::class.java),
            lifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        )
            .withLatestFrom(
                LifecycleEvents.of(lifecycleOwner),
                // 页面不处于 ON_RESUME 时以不允许隐藏播放器的空事件代替
                BiFunction<VideoPlayStateChangedEvent, Lifecycle.Event, VideoPlayStateChangedEvent> { t1, t2 ->
                    if (t2 == Lifecycle.Event.ON_RESUME) {
                        // Example: an event allowing the player to be hidden while the last
                        // lifecycle event is ON_PAUSE reaches the contract as false.
                        t1
                    } else {
                        // This placeholder keeps the event's session, so the session filter
                        // lets it through exactly when it would let the event through.
                        VideoPlayStateChangedEvent(t1.sessionId, false)
                    }
                }
            )
            .filter { it.sessionId == sessionId }
            .doOnNext { allowPlayerGone = it.allowVideoPlayerGone }
            .subscribe(
                Consumer { contract.onPlayerGoneChanged(it.allowVideoPlayerGone) },
                ErrorHandlers.consumer("视频播放状态没有改变")
            )

    }

    /**
     * 外部调用，更新横屏状态
     * @param isLandscape Boolean
     */
    fun updateLandscapeState(isLandscape: Boolean) {
        // Example: portrait with allowPlayerGone true gives true; landscape always gives false.
        contract.onPlayerGoneChanged(!isLandscape && allowPlayerGone)
    }

    companion object {
        const val REFRESH_NOT_REQUESTED_MESSAGE = "视频/直播详情没有被请求刷新！！！！！！！！！！！"
    }
}
