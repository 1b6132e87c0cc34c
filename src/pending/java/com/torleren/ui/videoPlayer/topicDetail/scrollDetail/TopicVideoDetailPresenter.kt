/*
 * Loads a topic video's detail and comments through VideoApi, changes their like and favorite
 * state, and pushes results to VideoDetailContract on the main thread. requestVideoDetail is the
 * shared path for detail loads: it posts a VideoDetailRefreshEvent tagged with sessionId and then
 * calls showVideoDetail, so loadVideoDetail and loadVideoWithComments both trigger those side
 * effects. Comment likes and video favorites change local fields only after the request succeeds,
 * and failures just redraw the unchanged state. In-flight guards (likingComments per comment id,
 * favoriting for the video) ignore repeat taps until the pending request ends. Login state comes
 * from UserHolder, both as a check before each write and as a LiveData observed for the view.
 */
package com.torleren.ui.videoPlayer.topicDetail.scrollDetail

import android.annotation.SuppressLint
import android.content.Context
import android.util.Pair
import android.util.SparseBooleanArray
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.torleren.bean.event.VideoDetailRefreshEvent
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.LiveTopicComment
import com.torleren.bean.video.LiveTopicFeedVideo
import com.torleren.module.UserHolder
import com.torleren.ui.videoPlayer.BaseVideoDetailPresenter
import com.torleren.util.SimpleLifecycleObserver
import app.core.base.module.AccountManager
import app.core.util.EventBus
import app.core.util.stats.Analytics
import app.core.net.ErrorHandlers
import app.core.net.RxSchedulers
import app.core.net.VideoApi
import app.core.ui.video.topic.detail.VideoDetailContract
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.internal.functions.Functions

class TopicVideoDetailPresenter(lifecycleOwner: LifecycleOwner, contract: VideoDetailContract) :
    BaseVideoDetailPresenter<LiveTopicFeedVideo, VideoDetailContract>(lifecycleOwner, contract) {

    private val api: VideoApi = AccountManager.videoApi()

    private val userHolder: UserHolder = AccountManager.userHolder()

    /**
     * The refresh event is posted before observeOn, so it runs on the IO scheduler, while
     * showVideoDetail runs afterwards on the main thread. Both run only on success and before any
     * downstream subscriber sees the result.
     */
    private fun requestVideoDetail(detailInfo: LiveTopicFeedVideo): Single<NetResult<LiveTopicFeedVideo>> {
        return api.videoDetail(detailInfo.id)
            .compose(RxSchedulers.subscribeOnIo())
            .doOnSuccess { EventBus.get().post(VideoDetailRefreshEvent(sessionId, it.content)) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { contract.showVideoDetail(it.content) }
    }


    fun fetchTopComments(
        videoDetailInfo: LiveTopicFeedVideo,
    ): Single<NetResult<List<LiveTopicComment>>> {
        // Delegates with a commentCount of 0. Unlike requestVideoDetail, no view callback is
        // attached, so callers render the list themselves.
        return fetchComments(videoDetailInfo, 0)
    }

    fun fetchComments(
        videoDetailInfo: LiveTopicFeedVideo,
        commentCount: Int,
    ): Single<NetResult<List<LiveTopicComment>>> {
        return api.comments(videoDetailInfo.id, commentCount)
        .compose(RxSchedulers.subscribeOnIo())
        .observeOn(AndroidSchedulers.mainThread())
    }

    @SuppressLint("CheckResult")
    override fun loadVideoDetail(
        videoInfo: LiveTopicFeedVideo,
        requestFinishAction: (Any?) -> Unit,
    ) {
        // requestFinishAction receives either the Throwable or the NetResult, so it must accept
        // both. Errors still reach the global main error consumer after it runs.
        requestVideoDetail(videoInfo)
            .doOnError(requestFinishAction)
            .doOnSuccess(requestFinishAction)
            .subscribe(Functions.emptyConsumer(), ErrorHandlers.getGlobalMainErrorConsumer())
    }

    /**
     * 将视频详情和评论列表的结果合并为一对
     */
    private object ContentPairCombiner :
        BiFunction<NetResult<LiveTopicFeedVideo>, NetResult<List<LiveTopicComment>>, Pair<LiveTopicFeedVideo, List<LiveTopicComment>>> {
        override fun apply(
            t1: NetResult<LiveTopicFeedVideo>,
            t2: NetResult<List<LiveTopicComment>>,
        ): Pair<LiveTopicFeedVideo, List<LiveTopicComment>> {
            // Only the content payloads are kept, and every other NetResult field is dropped here.
            return Pair(t1.content, t2.content)
        }
    }

    fun loadVideoWithComments(detailInfo: LiveTopicFeedVideo): Single<Pair<LiveTopicFeedVideo, List<LiveTopicComment>>> {
        // zip subscribes to both requests and fails if either fails. The detail request's event
        // post and showVideoDetail still run once the detail succeeds, even if the comments then
        // fail. The zipped Single is passed with lifecycleOwner and ON_DESTROY to h.f0.b.f.a.c.a.j
        // before the switch to the main thread.
        return h.f0.b.f.a.c.a.j(
            Single.zip(requestVideoDetail(detailInfo), fetchTopComments(detailInfo), ContentPairCombiner),
            lifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        )
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 监听登录状态，并在每次 onResume 时重新注册
     */
    @SuppressLint("CheckResult")
    fun regUserLoginEvent() {
        val lifecycle = contract.lifecycle
        // A non-null user value counts as logged in, and null counts as logged out.
        val loginObserver = Observer<Any?> {
            contract.onLoginStateChanged(it != null)
        }
        // Registers at once only when the view is already started; otherwise registration waits
        // for the next onResume.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            AccountManager.userHolder().userLiveData().observe(lifecycleOwner, loginObserver)
        }
        val removeOnResume = false

        // The same observer instance is passed on every resume, so LiveData keeps one registration
        // for it instead of adding duplicates.
        lifecycle.addObserver(object : SimpleLifecycleObserver() {
            override fun onResume(owner: LifecycleOwner) {
                AccountManager.userHolder().userLiveData().observe(lifecycleOwner, loginObserver)
                if (removeOnResume) {
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    /** 正在提交点赞请求的评论 id */
    private val likingComments = SparseBooleanArray()

    @SuppressLint("CheckResult")
    fun toggleCommentLike(context: Context, comment: LiveTopicComment) {
        // SparseBooleanArray.get returns false for unknown ids, so only a request already in
        // flight for this comment blocks the tap.
        if (likingComments.get(comment.comment_id)) return
        // Without a user, the comment is redrawn from its unchanged fields before login is
        // requested.
        if (userHolder.currentUser() == null) {
            contract.refreshComment(comment)
            contract.showLogin()
            return
        }
        likingComments.put(comment.comment_id, true)
        // Example: a liked comment with like_num 10 sends -1 and, on success, becomes unliked with
        // 9. An unliked one sends 1 and goes to 11.
        val likeStatus = if (comment.isLiked) -1 else 1
        h.f0.b.f.a.c.a.j(
            api.likeComment(comment.comment_id, likeStatus)
                .compose(RxSchedulers.subscribeOnIo()),
            lifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The in-flight flag is cleared on both outcomes. On failure the comment is only
                // redrawn, keeping its previous like state and count.
                likingComments.put(comment.comment_id, false)
                comment.isLiked = !comment.isLiked
                comment.like_num += likeStatus
                contract.refreshComment(comment)
            }, {
                likingComments.put(comment.comment_id, false)
                contract.refreshComment(comment)
            })
    }


    /** 收藏请求是否正在进行 */
    @Volatile
    private var favoriting = false

    @SuppressLint("CheckResult")
    fun toggleFavorite(context: Context, detailInfo: LiveTopicFeedVideo) {
        // favoriting is set in doOnSubscribe and cleared in doOnSuccess or doOnError before
        // observeOn, so it resets before the UI callbacks run.
        if (favoriting) return
        if (userHolder.currentUser() == null) {
            // Taps made while logged out reset the favorite indicator and redraw the detail before
            // asking for login.
            contract.setFavorited(false)
            contract.showVideoDetail(detailInfo)
            contract.showLogin()
            return
        }
        Analytics.onEvent("ClickFavorite_fromVideoDetail")

        // The favorite toggle reads and writes isLiked and likecounter on the video object itself.
        val likeStatus = if (detailInfo.isLiked) -1 else 1

        h.f0.b.f.a.c.a.j(
            api.favoriteVideo(detailInfo.id, likeStatus)
                .compose(RxSchedulers.subscribeOnIo()),
            lifecycleOwner,
            Lifecycle.Event.ON_DESTROY
        )
            .doOnSubscribe { favoriting = true }
            .doOnSuccess { favoriting = false }
            .doOnError { favoriting = false }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                detailInfo.isLiked = !detailInfo.isLiked
                // likecounter is a string. For example, "12" with likeStatus 1 becomes "13", while
                // null or non-integer text is left as it is.
                detailInfo.likecounter?.toIntOrNull()?.let { count ->
                    detailInfo.likecounter = (count + likeStatus).toString()
                }
                contract.setFavorited(detailInfo.isLiked)
                contract.showVideoDetail(detailInfo)
                // Only success broadcasts the updated object with sessionId. The error path just
                // redraws from the unchanged isLiked.
                EventBus.get().post(VideoDetailRefreshEvent(sessionId, detailInfo))
            }, {
                contract.setFavorited(detailInfo.isLiked)
                contract.showVideoDetail(detailInfo)
            })
    }
}
