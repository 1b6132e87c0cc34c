/*
 * Drives the video detail screen: it toggles favorites, reports shares, refreshes the detail from
 * the network and handles download requests and progress, handing each visible result to the
 * VideoDetailContract. Requests from the screen arrive as EventBus events filtered by
 * getSessionId() and, for favorites and shares, by video id. isFavoriting is shared by
 * toggleFavorite and regVideoFavoriteEvent so requests are dropped while one favorite call runs,
 * and needStatistics lets the open-detail tracking fire once per presenter.
 * checkDownloadStateOrAskForCreateTask posts download requests that regVideoDownloadInfoEvent
 * forwards to the contract, and addNewDownload builds and registers the task.
 */
package com.torleren.ui.videoPlayer.videoDetail

import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.annotation.SuppressLint
import android.content.Context
import android.os.OperationCanceledException
import android.util.Pair
import com.torleren.R
import com.torleren.base.app.AppComponents
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.event.VideoDetailRefreshEvent
import com.torleren.bean.event.VideoDownloadRequestEvent
import com.torleren.bean.event.VideoFavoriteRequestEvent
import com.torleren.bean.event.VideoFavoriteResultEvent
import com.torleren.bean.event.VideoShareResultEvent
import com.torleren.bean.result.NetResult
import com.torleren.bean.video.ValsaRoDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.download.VideoDownloadStates
import com.torleren.retrofitUtil.ErrorHandler
import com.torleren.retrofitUtil.MainScheduler
import com.torleren.ui.videoPlayer.BaseVideoDetailPresenter
import com.torleren.util.EventBus
import com.torleren.util.ToastHelper
import com.torleren.util.statistics.EventTracker
import com.torleren.util.videoDownloadHelp.VideoDownloadHelper
import e.c0.b.f.a.c.a_2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * 视频详情界面Presenter
 */
internal class VideoDetailPresenter(lifecycleOwner: LifecycleOwner, contract: VideoDetailContract) :
    BaseVideoDetailPresenter<VideoDetailInfo, VideoDetailContract>(lifecycleOwner, contract) {

    // region ========== 初始化 ==========
    private val userHolder = AppComponents.userHolder()
    private val videoDownloadManage = AppComponents.videoDownloadManage()
    private val netApi = AppComponents.netApi()
    // endregion ==========

    // region ========== 点赞 ==========
    @Volatile
    private var isFavoriting: Boolean = false
    // endregion ==========

    @Volatile
    private var needStatistics: Boolean = true

    /**
     * 获取搜狐视频的下载任务，有多个清晰度时交由界面选择
     */
    private fun obtainValsaRoDownloadTask(context: Context, info: VideoDetailInfo): Single<VideoDownloadInfo> {
        // Serialized so that the zip subscriber below and the contract that receives this subject
        // can both push into it without overlapping calls; the returned Single reads the first
        // index from it.
        val subject: Subject<Int> = PublishSubject.create<Int>().toSerialized()
        // The zip pairs the fetched download list with the offered definitions through
        // findDefinitionsToSize. Disposing this chain pushes OperationCanceledException into the
        // subject, so a waiting caller gets an error instead of waiting forever. This subscription
        // starts when the method is called, not when the returned Single is subscribed.
        val disposable = a_2.a(
            Single.zip(
                VideoDownloadHelper.getSohuDownloadInfoList(info),
                VideoDownloadHelper.getSohuDefinitions(context, info).observeOn(AndroidSchedulers.mainThread()),
                BiFunction<NetResult<List<ValsaRoDownloadInfo>>, IntArray, Pair<IntArray, LongArray>> { result, definitions ->
                    findDefinitionsToSize(result, definitions)
                })
                .doOnDispose(Action { subject.onError(OperationCanceledException()) }),
            lifecycleOwner, Lifecycle.Event.ON_DESTROY
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ pair: Pair<IntArray, LongArray> ->
                pair.first?.let { definitions ->
                    if (definitions.size == 1) {
                        // With one definition there is nothing to choose, so its index is emitted
                        // directly and firstOrError takes it.
                        subject.onNext(definitions[0])
                        subject.onComplete()
                    } else {
                        // With several definitions, the contract gets them with their matching
                        // sizes plus the subject to report the chosen index.
                        contract.chooseVideoDownloadInfo(pair.first, pair.second, subject)
                    }
                } ?: subject.onComplete()
            }, { throwable: Throwable ->
                subject.onError(throwable)
            })
        // A null definitions array completes the subject empty, so firstOrError fails with
        // NoSuchElementException; otherwise the chosen index is turned into a task by
        // createSohuDownloadTask.
        return subject.firstOrError()
            .doOnDispose(Action {
                // Disposing the caller's Single also disposes the zip subscription, which in turn
                // errors the subject as described above.
                disposable.dispose()
            })
            .map(Function<Int, VideoDownloadInfo> { integer ->
                // 添加一个任务
                VideoDownloadHelper.createSohuDownloadTask(context, info, integer)
            })
    }

    /**
     * 切换收藏状态
     */
    @SuppressLint("CheckResult")
    fun toggleFavorite(context: Context, videoDetailInfo: VideoDetailInfo) {
        // The flag is set on subscribe and cleared on success or error below, so repeated taps
        // during a request do nothing.
        if (isFavoriting) return

        // Without a logged-in user nothing is sent; the result event is still posted so listeners
        // on this video see the attempt end.
        if (userHolder.user == null) {
            contract.favoriteError()
            contract.needLogin()
            EventBus.getDefault().post(VideoFavoriteResultEvent(videoDetailInfo))
            return
        }

        EventTracker.onEvent("ClickFavorite_fromVideoDetail")
        // The current isFavorite picks the request: a favorited video is unfavorited, any other is
        // favorited.
        a_2.a(
            (if (videoDetailInfo.isFavorite) netApi.cancelFavoriteVideo(videoDetailInfo.id) else netApi.favoriteVideo(videoDetailInfo.id))
                .compose(MainScheduler.transformer()),
            lifecycleOwner, Lifecycle.Event.ON_DESTROY
        )
            .doOnSubscribe(Consumer { isFavoriting = true })
            .doOnSuccess(Consumer { isFavoriting = false })
            .doOnError(Consumer { isFavoriting = false })

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result: NetResult<String> ->
                videoDetailInfo.isFavorite = !videoDetailInfo.isFavorite
                // The server's content string becomes the new counter; isFavorite was flipped
                // locally just before, so the toast and events reflect the new state.
                videoDetailInfo.favoriteCounter = result.content
                ToastHelper.show(
                    context,
                    if (videoDetailInfo.isFavorite) R.string.toast_likeVideoSuccess else R.string.toast_unlikeVideoSuccess
                )
                // Listeners get the result event and a refresh event tagged with this session
                // before the contract updates this screen.
                EventBus.getDefault().post(VideoFavoriteResultEvent(videoDetailInfo))
                EventBus.getDefault().post(VideoDetailRefreshEvent(getSessionId(), videoDetailInfo))
                contract.onVideoDetailInfoRefresh(videoDetailInfo)
                contract.favoriteSuccess(videoDetailInfo.isFavorite)
            }, {
                // On failure isFavorite is left unchanged and the result event is still posted.
                contract.favoriteError()
                EventBus.getDefault().post(VideoFavoriteResultEvent(videoDetailInfo))
            })
    }

    /**
     * Listens for share results for this video id; each is reported to the server, and only after
     * the report succeeds does the share count go up by one.
     */
    @SuppressLint("CheckResult")
    fun regVideoShareEvent(videoDetailInfo: VideoDetailInfo) {
        a_2.a(
            EventBus.getDefault().toObservable(VideoShareResultEvent::class.java)
                .filter { it.videoId == videoDetailInfo.id }
                .observeOn(AndroidSchedulers.mainThread()),
            lifecycleOwner
        )
            .subscribe(Consumer<VideoShareResultEvent> { event ->
                netApi.reportVideoShare(
                    event.videoId,
                    event.platform
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        Consumer {
                            // A null shareCounter counts as 0, so null becomes "1" and "5" becomes
                            // "6"; the info object is changed in place before the contract
                            // refresh.
                            videoDetailInfo.let { info ->
                                info.shareCounter = ((info.shareCounter?.toInt() ?: 0) + 1).toString()
                            }
                            contract.onVideoDetailInfoRefresh(videoDetailInfo)
                        },
                        ErrorHandler.defaultConsumer()
                    )
            }, ErrorHandler.logConsumer("regVideoShareEvent: 视频没有被分享"))
    }

    /**
     * Returns the definitions unchanged together with one size each, taken from the entry whose
     * versionCode matches. Definitions 0 to 4 map to versionCode 1 to 5, and any other value falls
     * back to 1. A definition with no matching entry keeps size 0.
     */
    private fun findDefinitionsToSize(
        result: NetResult<List<ValsaRoDownloadInfo>>,
        definitions: IntArray
    ): Pair<IntArray, LongArray> {
        // The cast does not copy, so removing matched entries changes the list inside the result;
        // two definitions mapping to the same versionCode therefore take two different entries.
        val content = result.content as MutableList<ValsaRoDownloadInfo>
        val sizes = LongArray(definitions.size)
        for ((index, definition) in definitions.withIndex()) {
            val versionCode = when (definition) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 1
            }
            // Searches from the end, so with several matches the last is used. Example:
            // definitions [0, 5], entries with versionCodes [1, 2, 1] and sizes [10, 20, 30]: 0
            // maps to 1 and takes 30 (then removed), 5 falls back to 1 and takes 10, giving sizes
            // [30, 10].
            var index1 = content.size
            while (--index1 >= 0) {
                val info = content[index1]
                if (info.versionCode == versionCode) {
                    sizes[index] = info.totalSize
                    content.remove(info)
                    break
                }
            }
        }
        return Pair.create(definitions, sizes)
    }

    /**
     * Turns VideoFavoriteRequestEvents for this session and video into toggleFavorite calls,
     * skipping them while a favorite request is running.
     */
    @SuppressLint("CheckResult")
    fun regVideoFavoriteEvent(context: Context, videoDetailInfo: VideoDetailInfo) {
        a_2.a(
            EventBus.getDefault().toObservable(VideoFavoriteRequestEvent::class.java),
            lifecycleOwner, Lifecycle.Event.ON_DESTROY
        )
            .filter {
                return@filter isFavoriting.not() && it.sessionId == getSessionId() && it.videoId == videoDetailInfo.id
            }
            .subscribe(Consumer { toggleFavorite(context, videoDetailInfo) }, ErrorHandler.logConsumer("视频没有被收藏/取消收藏"))
    }

    /**
     * requestFinishAction runs on error with the Throwable and on success with the NetResult,
     * before the success handling below.
     */
    @SuppressLint("CheckResult")
    override fun refreshVideoInfo(info: VideoDetailInfo, requestFinishAction: (Any?) -> Unit) {
        a_2.a(
            netApi.getVideoDetail(info.id).compose(MainScheduler.transformer()),
            lifecycleOwner, Lifecycle.Event.ON_DESTROY
        )
            .doOnError(requestFinishAction)
            .doOnSuccess(requestFinishAction)
            .doOnSuccess(Consumer { result ->
                val videoAndDownloadInfo = result.content
                val videoDetailInfo = videoAndDownloadInfo?.info
                // Passed to the contract even when the response has no info, then broadcast with
                // this session id.
                contract.onVideoDetailInfoRefreshSetTo(videoDetailInfo)
                // 发送刷新消息
                EventBus.getDefault().post(VideoDetailRefreshEvent(getSessionId(), videoDetailInfo))
                // needStatistics is cleared on the first successful refresh, so later refreshes by
                // this presenter send no tracking.
                if (needStatistics) {
                    needStatistics = false
                    // 只统计一次打开视频详情
                    EventTracker.onEventWithParams(
                        "打开视频详情",
                        mapOf(
                            "ID" to videoDetailInfo?.id.toString(),
                            "标题" to videoDetailInfo?.title,
                            "分类名称" to videoDetailInfo?.cate_name
                        ))
                }
            })

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ refreshState ->
                refreshState.content?.info?.let {
                    // Only a non-null info reaches the screen refresh and the favorite-state
                    // update.
                    contract.onVideoDetailInfoRefresh(it)
                    contract.favoriteSuccess(it.isFavorite)
                }
            }, ErrorHandler.defaultConsumer())
    }

    /**
     * 注册视频下载请求事件，并在界面恢复时刷新下载状态
     */
    @SuppressLint("CheckResult")
    fun regVideoDownloadInfoEvent(info: VideoDetailInfo, regProgressUpdate: Boolean) {

        // Emits once, 100 ms after the first SUCCESS state is observed; it is used below to stop
        // listening for download requests.
        val waitEvent = a_2.a(VideoDownloadStates.observeDownloadState(videoDownloadManage, info), lifecycleOwner)
            //成功
            .filter {
                return@filter it.state === VideoDownloadState.SUCCESS
            }
            .firstOrError().delay(100L, TimeUnit.MILLISECONDS)
        // Download requests from this session are handled until that success signal; ADD and
        // RESUME go to the contract's checking methods and any other operation is ignored.
        a_2.a(
            EventBus.getDefault().toObservable(VideoDownloadRequestEvent::class.java)
                //下载成功后注销监听
                .takeUntil(waitEvent.toObservable())
                .filter {
                    return@filter it.sessionId == getSessionId()
                },
            lifecycleOwner
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { event ->
                EventTracker.onEvent("VideoDownload_fromPlayer")
                when (event.operation) {
                    VideoDownloadRequestEvent.DownloadOperation.ADD -> contract.addDownloadWithCheck()
                    VideoDownloadRequestEvent.DownloadOperation.RESUME -> contract.resumeDownloadWithCheck(event.downloadInfo)
                    else -> {
                    }
                }
            }, ErrorHandler.logConsumer("视频没有没请求下载"))
        // Each ON_RESUME whose stored download state is not SUCCESS creates a new state
        // subscription; once the download has finished, resuming creates none.
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event === Lifecycle.Event.ON_RESUME && VideoDownloadStates.getDownloadState(
                    videoDownloadManage,
                    info
                ) !== VideoDownloadState.SUCCESS
            ) {
                // With regProgressUpdate false, updates that change only progress are dropped and
                // the contract sees state changes alone.
                val a2 = VideoDownloadStates.observeDownloadState(videoDownloadManage, info)
                // 不需要进度时只在状态变化时刷新
                a_2.a(
                    if (regProgressUpdate) a2 else a2.distinctUntilChanged { it.state },
                    lifecycleOwner, Lifecycle.Event.ON_PAUSE
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // Values of 1 or above are clamped to 0.999, so a finished look only comes from
                        // the SUCCESS state. For example, 1050 of 1000 bytes gives 1.05, shown as
                        // 0.999.
                        val progress = it.progress.toFloat() / it.fileLength
                        contract.videoDownloadStatusRefresh(
                            it.state,
                            if (progress >= 1) 0.999F else progress
                        )
                    }, ErrorHandler.logConsumer("视频下载状态没有被更新"))
            }
        })
    }

    /**
     * 检查下载状态，需要时发出下载请求
     *
     * @return 提示文字的资源id，0表示无需提示
     */
    @StringRes
    fun checkDownloadStateOrAskForCreateTask(info: VideoDetailInfo): Int {
        //先检测播放源是否允许下载
        if (info.isVipOnly) {
            return R.string.toast_download_refuse
        } else {
            // An existing task is synced first so the state checked below is current. The returns
            // inside apply leave the whole method, since apply is inline.
            videoDownloadManage.getDownloadInfo(info)?.let {
                videoDownloadManage.syncState(it)
                it.state?.apply {
                    when (this) {
                        VideoDownloadState.WAITING -> return R.string.toast_videoDetail_download_waitAddress
                        VideoDownloadState.STARTED, VideoDownloadState.LOADING -> return R.string.toast_videoDetail_download_aDownloading
                        // A failed or cancelled task is posted as a request carrying the existing
                        // info, and the method then returns 0; a task with a null state is posted
                        // the same way.
                        VideoDownloadState.FAILURE, VideoDownloadState.CANCELLED -> EventBus.getDefault()
                            .post(VideoDownloadRequestEvent(getSessionId(), it))
                        VideoDownloadState.SUCCESS -> return R.string.toast_videoDetail_download_aFinishVideo
                        else -> {
                        }
                    }
                } ?: EventBus.getDefault().post(VideoDownloadRequestEvent(getSessionId(), it))
            } ?: run {
                // With no task yet the request carries no download info. The method returns 0
                // after any post and for states without a case.
                EventBus.getDefault().post(VideoDownloadRequestEvent(getSessionId()))
            }
        }
        return 0
    }

    /**
     * 新建下载任务
     */
    fun addNewDownload(context: Context, videoDetailInfo: VideoDetailInfo): Single<VideoDownloadInfo> =
        (if (videoDetailInfo.source_id != 3) {
            // Any source_id other than 3 gets its task straight from createDownloadTask, while 3
            // goes through the definition lookup. The 300 ms delay applies to both, and the task
            // reaches the manager only on success, so a failed or cancelled choice adds nothing.
            VideoDownloadHelper.createDownloadTask(context, videoDetailInfo)
        } else {
            obtainValsaRoDownloadTask(context, videoDetailInfo)
        }).delay(300L, TimeUnit.MILLISECONDS)
            .doOnSuccess(Consumer { downloadInfo ->
                videoDownloadManage.addDownloadTask(downloadInfo)
            })

}
