/*
 * Drives the topic video detail page, covering refreshing the video and liking or unliking it. The
 * first refresh only ends the caller's loading and skips the network, because the passed video is
 * taken as current. Each later refresh fetches the video, ends the loading, broadcasts a refresh
 * event tagged with the session id, notifies the contract, and then shows the info. Like requests
 * arrive on the event bus and are filtered by session id before going to toggleLike. toggleLike
 * blocks overlapping requests through the liking flag, and it broadcasts a like result whether the
 * request succeeds or fails.
 */
package com.torleren.ui.videoPlayer.topicDetail

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.app.base.provider.AppServices
import com.app.net.ErrorHandlers
import com.app.net.RxSchedulers
import com.app.net.TopicVideoRepository
import com.app.ui.video.topic.TopicVideoDetailContract
import com.app.util.RxBus
import com.app.util.stats.EventTracker
import com.torleren.bean.event.LiveTopicLikeRequestEvent
import com.torleren.bean.event.LiveTopicLikeResultEvent
import com.torleren.bean.event.VideoDetailRefreshEvent
import com.torleren.bean.video.LiveTopicFeedVideo
import com.torleren.module.UserHolder
import com.torleren.ui.videoPlayer.BaseVideoDetailPresenter
import h.f0.b.f.a.c.i
import h.f0.b.f.a.c.j
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 专题-视频详情-页面驱动类
 */
class TopicVideoDetailPresenter(
    lifecycleOwner: LifecycleOwner, contract: TopicVideoDetailContract
) :
    BaseVideoDetailPresenter<LiveTopicFeedVideo, TopicVideoDetailContract>(lifecycleOwner, contract) {

    /**
     * Set when a like request is subscribed and cleared on its response or error. While it is
     * true, further toggles are ignored.
     */
    @Volatile
    private var liking = false

    private val videoRepository: TopicVideoRepository = AppServices.liveTopicApi()
    private val userHolder: UserHolder = AppServices.userHolder()

    /**
     * True only until the first requestRefresh call.
     */
    private var firstLoad = true

    @SuppressLint("CheckResult")
    override fun requestRefresh(videoInfo: LiveTopicFeedVideo, requestFinishAction: (Any?) -> Unit) {
        // On the first call, the loading callback gets null instead of a response, and nothing is
        // fetched.
        if (firstLoad) {
            try {
                requestFinishAction.invoke(null)
            } catch (e: Exception) {
            }
            firstLoad = false
            return
        }
        // The finish callback receives either the error or the response before the other steps
        // run. The refresh event and contract.onVideoRefreshed come before showVideoInfo.
        videoRepository.getTopicVideo(videoInfo.id)
            .compose(RxSchedulers.applyUiAndIoSchedulers())
            .j(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .doOnError(requestFinishAction) //提前关闭loading
            .doOnNext(requestFinishAction) //提前关闭loading
            .doOnNext {
                RxBus.getInstance().post(VideoDetailRefreshEvent(sessionId, it.content))
                contract.onVideoRefreshed(it.content)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
               contract.showVideoInfo(it.content)
            }, ErrorHandlers.common())
    }

    @SuppressLint("CheckResult")
    fun observeLikeRequests(context: Context, sessionId: Long, video: LiveTopicFeedVideo) {
        // Only events carrying this call's sessionId trigger a toggle. Every toggle acts on the
        // same video instance that was passed here.
        RxBus.getInstance().toObservable(LiveTopicLikeRequestEvent::class.java)
            .filter { it.sessionId == sessionId }
            .i(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { toggleLike(context, video) }, ErrorHandlers.create(null)
            )
    }

    /**
     * 点赞/取消点赞
     */
    @SuppressLint("CheckResult")
    fun toggleLike(context: Context, video: LiveTopicFeedVideo) {
        // A tap while a request is in flight is dropped, so the like state cannot be flipped twice
        // by one pending request.
        if (liking)
            return
        // The result event carries the unchanged video, so that listeners restore their like UI
        // before login is requested.
        if (userHolder.currentUser() == null) {
            RxBus.getInstance().post(LiveTopicLikeResultEvent(video))
            contract.requestLogin()
            return
        }
        EventTracker.onEvent("ClickFavorite_fromVideoDetail")
        val liked = video.isLiked
        //请求点赞
        val action = if (liked) -1 else 1
        videoRepository.likeTopicVideo(
            video.id, action
        )
            .compose(RxSchedulers.applyUiAndIoSchedulers())
            .j(lifecycleOwner, Lifecycle.Event.ON_DESTROY)
            .doOnSubscribe { liking = true }
            .doOnNext { liking = false }
            .doOnError { liking = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Local state changes only after the server succeeds, and the counter uses the
                // same action value.
                video.isLiked = !video.isLiked
                // the counter is kept as text; only a numeric value is adjusted
                val likeCount = video.likecounter?.toIntOrNull()
                if (likeCount != null) {
                    // For example, "12" with action 1 becomes "13", and with action -1 becomes
                    // "11".
                    video.likecounter = (likeCount + action).toString()
                }
                // Listeners get the like result, and the detail page gets a refresh event for the
                // current session with the updated video.
                RxBus.getInstance().post(LiveTopicLikeResultEvent(video))
                RxBus.getInstance().post(VideoDetailRefreshEvent(sessionId, video))
            }, {
                //无论是否出错，都通知前端更新UI。
                RxBus.getInstance().post(LiveTopicLikeResultEvent(video))
            })
    }
}
