/*
 * Presents a topic video's detail screen: it fetches the video's comments from the account API,
 * listens on the event bus for like results and detail refreshes that concern the shown video, and
 * posts request events tagged with a session id. Event subscriptions are tied to the lifecycle
 * owner, so they end with it. Incoming like results and successful comment likes update the passed
 * video or comment objects in place and then push them to the view. The only shared mutable state
 * is pendingLikes, which blocks a second like request for a comment while one is in flight.
 */
package com.torleren.ui.videoPlayer.topicDetail.videoDetail

import android.annotation.SuppressLint
import android.util.Pair
import android.util.SparseBooleanArray

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.IdGetter
import com.torleren.bean.event.LiveTopicLikeRequestEvent
import com.torleren.bean.event.LiveTopicLikeResultEvent
import com.torleren.bean.event.RequestRefreshVideoInfoEvent
import com.torleren.bean.event.VideoDetailRefreshEvent
import com.torleren.bean.result.NetResult
import com.torleren.bean.user.User
import com.torleren.bean.video.LiveTopicComment
import com.torleren.bean.video.LiveTopicFeedVideo
import com.torleren.module.UserHolder
import com.torleren.util.SimpleLifecycleObserver

import app.core.refresh.DetailRefreshHelper
import app.core.common.manager.AccountManager
import app.core.util.IdUtils
import app.core.util.EventBus
import app.core.rx.RxSchedulers
import app.core.rx.ErrorHandlers
import app.core.rx.SharedService
import app.core.ui.video.topic.detail.VideoDetailView
import app.lib.rx.lifecycle.android.ext.LifecycleBinding

import j.b.k0
import j.b.s0.d.a
import j.b.x0.c_2
import j.b.x0.g_2
import j.b.x0.r_2

import java.util.concurrent.TimeUnit

class VideoDetailPresenter(lifecycleOwner: LifecycleOwner, view: VideoDetailView) :
    BasePresenter<VideoDetailView>(lifecycleOwner, view) {

    /**
     * Read only by likeComment, where a null user means nobody is logged in and no request is
     * sent.
     */
    private val userHolder: UserHolder = AccountManager.userHolder()
    /**
     * Comment ids with a like request in flight; a missing key reads as false, so the first tap on
     * any comment goes through.
     */
    private val pendingLikes = SparseBooleanArray()

    /**
     * Passes 0 as the count argument, the same value refreshVideoInfo uses for its comment
     * request.
     */
    fun loadComments(videoDetailInfo: LiveTopicFeedVideo): k0<NetResult<List<LiveTopicComment>>> {
        return requestComments(videoDetailInfo, 0)
    }

    fun requestComments(
        videoDetailInfo: LiveTopicFeedVideo,
        commentCount: Int,
    ): k0<NetResult<List<LiveTopicComment>>> {
        return AccountManager.api().topicComments(videoDetailInfo.id, commentCount)
            .l(RxSchedulers.applySchedulers())
            .H0(a.c())
    }

    val sharedService: SharedService by lazy { AccountManager.sharedService() }

    @SuppressLint("CheckResult")
    fun observeLikeResults(b: LiveTopicFeedVideo) {
        // The subscription is disposed at ON_DESTROY; the returned handle is not kept, hence the
        // CheckResult suppression.
        LifecycleBinding.bindUntilEvent(
            EventBus.getDefault()
                .toObservable(LiveTopicLikeResultEvent::class.java)
                .filter(SameVideoLikeFilter(b)),
            lifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        )
            .subscribe(object : g_2<LiveTopicLikeResultEvent> {
                // Writes the result into the same video instance the caller holds, so later reads
                // of isLiked and likecounter see the new values before the view redraws.
                override fun accept(e: LiveTopicLikeResultEvent) {
                    b.isLiked = e.isLike
                    b.likecounter = e.likeCount
                    view.updateLikeState(e.isLike)
                    view.updateVideo(b)
                }
            }, ErrorHandlers.consumer(null))
    }

    @SuppressLint("CheckResult")
    fun regUserLoginEvent() {
        val lifecycle = lifecycleOwner.lifecycle
        // One observer instance is kept so every observe call below passes the same object.
        val loginObserver = object : Observer<User?> {
            override fun onChanged(user: User?) {
                view.onLoginChanged(user != null)
            }
        }
        // If the owner is already STARTED, it will not see an onStart it could react to, so the
        // observer is attached right away.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AccountManager.userHolder().userLiveData().observe(lifecycleOwner, loginObserver)
        }
        // Register the login observer again each time the owner resumes
        lifecycle.addObserver(object : SimpleLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                // Observing again with the same observer and owner is accepted by LiveData and
                // does not add a second callback.
                AccountManager.userHolder().userLiveData().observe(lifecycleOwner, loginObserver)
                if (false) {
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /**
     * Posts a refresh request for the session, then waits for a VideoDetailRefreshEvent about this
     * video and pairs it with the first comments request; if no matching event arrives within 15
     * seconds, firstOrError ends with an error.
     */
    fun refreshVideoInfo(
        sessionId: Long,
        detailInfo: LiveTopicFeedVideo,
    ): k0<Pair<LiveTopicFeedVideo, List<LiveTopicComment>>> {
        EventBus.getDefault().post(RequestRefreshVideoInfoEvent(sessionId))
        return k0.J1(
            LifecycleBinding.bindToLifecycle(
                EventBus.getDefault().toObservable(VideoDetailRefreshEvent::class.java)
                    .filter(SameVideoRefreshFilter(detailInfo))
                    .filter(FeedVideoRefreshFilter),
                lifecycleOwner
            )
                .take(15, TimeUnit.SECONDS)
                .firstOrError(),
            LifecycleBinding.bindSingleToLifecycle(
                AccountManager.api().topicComments(detailInfo.id, 0).l(RxSchedulers.applySchedulers()),
                lifecycleOwner
            ),
            DetailCommentsCombiner
        )
            .H0(a.c())
    }

    /**
     * Hands the refreshed detail object straight to the view; matching against detailInfo is left
     * to DetailRefreshHelper.
     */
    fun observeVideoDetailRefresh(detailInfo: LiveTopicFeedVideo) {
        DetailRefreshHelper.observeRefresh(
            lifecycleOwner,
            LiveTopicFeedVideo::class.java,
            detailInfo,
            object : g_2<VideoDetailRefreshEvent<LiveTopicFeedVideo>> {
                override fun accept(event: VideoDetailRefreshEvent<LiveTopicFeedVideo>) {
                    view.onVideoRefreshed(event.detailInfo)
                }
            }
        )
    }

    @SuppressLint("CheckResult")
    fun likeComment(b: LiveTopicComment) {
        // 防止用户点击太快
        if (pendingLikes[b.comment_id]) {
            return
        }
        // A logged-out tap only redraws the comment row and notifies the list, so the row shows
        // its unchanged state and no request is sent.
        if (userHolder.user == null) {
            view.updateComment(b)
            view.notifyDataChanged()
            return
        }
        pendingLikes.put(b.comment_id, true)
        // The same delta is sent to the server and added on success: a liked comment with like_num
        // 10 gives c = -1, so it ends unliked with 9.
        val c = if (b.isLiked()) -1 else 1
        val observable = AccountManager.api().commentLike(b.comment_id, c).l(RxSchedulers.applySchedulers())
        val async = LifecycleBinding.bindSingleUntilEvent(observable, lifecycleOwner, Lifecycle.Event.ON_DESTROY).H0(a.c())
        async.a1(object : g_2<NetResult<Any>> {
            override fun accept(result: NetResult<Any>) {
                // The guard is cleared on both success and error, so the comment can be tapped
                // again afterward.
                pendingLikes.put(b.comment_id, false)
                b.isLiked = !b.isLiked
                b.like_num += c
                view.updateComment(b)
            }
        }, object : g_2<Throwable> {
            override fun accept(e: Throwable) {
                // On failure the comment's fields are left as they were and the row is only
                // redrawn.
                pendingLikes.put(b.comment_id, false)
                view.updateComment(b)
            }
        })
    }

    /**
     * Fire-and-forget; the outcome comes back as a LiveTopicLikeResultEvent, which
     * observeLikeResults handles.
     */
    fun requestLike(sessionId: Long) {
        EventBus.getDefault().post(LiveTopicLikeRequestEvent(sessionId))
    }

    companion object {
        /**
         * The cast cannot fail here, because the filters in refreshVideoInfo only let through
         * events whose detailInfo is a LiveTopicFeedVideo; only the comments' content is kept.
         */
        private val DetailCommentsCombiner: c_2<VideoDetailRefreshEvent<*>, NetResult<List<LiveTopicComment>>, Pair<LiveTopicFeedVideo, List<LiveTopicComment>>> =
            object : c_2<VideoDetailRefreshEvent<*>, NetResult<List<LiveTopicComment>>, Pair<LiveTopicFeedVideo, List<LiveTopicComment>>> {
                override fun apply(
                    videoDetailRefreshEvent: VideoDetailRefreshEvent<*>,
                    liveTopicCommentNetResult: NetResult<List<LiveTopicComment>>,
                ): Pair<LiveTopicFeedVideo, List<LiveTopicComment>> {
                    return Pair(
                        videoDetailRefreshEvent.detailInfo as LiveTopicFeedVideo,
                        liveTopicCommentNetResult.content
                    )
                }
            }

        private class SameVideoRefreshFilter(private val video: LiveTopicFeedVideo) :
            r_2<VideoDetailRefreshEvent<*>> {
            override fun test(videoDetailRefreshEvent: VideoDetailRefreshEvent<*>): Boolean {
                // The type check runs first, so the IdGetter cast is reached only for a
                // LiveTopicFeedVideo.
                return videoDetailRefreshEvent.detailInfo is LiveTopicFeedVideo && IdUtils.isSameId(
                    video,
                    videoDetailRefreshEvent.detailInfo as IdGetter
                )
            }
        }

        private object FeedVideoRefreshFilter : r_2<VideoDetailRefreshEvent<*>> {
            override fun test(videoDetailRefreshEvent: VideoDetailRefreshEvent<*>): Boolean {
                return videoDetailRefreshEvent.detailInfo is LiveTopicFeedVideo
            }

        }

        private class SameVideoLikeFilter(private val video: LiveTopicFeedVideo) :
            r_2<LiveTopicLikeResultEvent> {
            override fun test(liveTopicLikeResultEvent: LiveTopicLikeResultEvent): Boolean {
                // Matches on id equality only, so a result for any other video is dropped before
                // it can change this one.
                return liveTopicLikeResultEvent.videoId == video.id
            }
        }
    }
}
