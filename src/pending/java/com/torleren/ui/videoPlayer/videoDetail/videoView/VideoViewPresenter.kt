/*
 * Adds two abilities to the base video presenter: saving a play record and waiting for a finished
 * download. The play-status listener sets needSaveRecord once state 3 is reported. The lifecycle
 * observer added in regEvent reads that flag on ON_STOP and sends the record only for a logged-in
 * user, so regEvent must run for any record to be saved. observableDownloadInfo watches download
 * events only while the screen is resumed and yields the stored download info for the first
 * SUCCESS event.
 */
package com.torleren.ui.videoPlayer.videoDetail.videoView

import a.r.f_2
import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppContext2
import com.torleren.bean.VideoDownloadInfo
import com.torleren.bean.VideoDownloadState
import com.torleren.bean.event.VideoDownloadResultEvent
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.helper.VideoDownloadEvents
import com.torleren.retrofitUtil.ErrorHandler
import com.torleren.retrofitUtil.MainScheduler
import com.torleren.ui.videoPlayer.videoView.BaseVideoViewContract
import com.torleren.ui.videoPlayer.videoView.BaseVideoViewPresenter
import com.torleren.util.kotlin.lifecycleProvider
import com.torleren.widget.video.OnPlayStatusChanged
import e.c0.b.f.a.c.a_2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Predicate
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.JvmField

/**
 * 抽取播放器的某些公共能力.
 */
abstract class VideoViewPresenter<VideoPlayInfo>(
    lifecycleOwner: LifecycleOwner, contract: BaseVideoViewContract<VideoDetailInfo, VideoPlayInfo>
) : BaseVideoViewPresenter<VideoDetailInfo, VideoPlayInfo>(lifecycleOwner, contract) {

    companion object {
        const val downloadIncompleteMessage = "视频没有下载完成并且没有都到下载状态更新"
    }

    //region 播放记录记录相关.
    private val netApi = AppContext2.netApi()
    /**
     * Starts false and is never reset here, so after the first state 3 every later ON_STOP sends
     * another record.
     */
    private var needSaveRecord = false
    //endregion

    /* 用于获取用户登录状态 */
    private val userHolder = AppContext2.userHolder()

    @JvmField
    val videoDownloadManage = AppContext2.videoDownloadManage()

    @SuppressLint("CheckResult")
    override fun regEvent(videoDetailInfo: VideoDetailInfo, sessionSequence: Long) {
        super.regEvent(videoDetailInfo, sessionSequence)
        lifecycleOwner.lifecycle.a(f_2 { _: LifecycleOwner, event: Lifecycle.Event ->
            // 停止时为已登录用户保存播放记录
            if (event == Lifecycle.Event.ON_STOP && needSaveRecord && userHolder.currentUser() != null) {
                // The record request uses the video id, and any error goes to
                // ErrorHandler.consumer().
                netApi.addPlayRecord(videoDetailInfo.id).a(MainScheduler.get()).a(AndroidSchedulers.mainThread()).a(Functions.d(), ErrorHandler.consumer())
            }
        })
    }

    override fun getPlayStateChangedListener(sessionSequence: Long): OnPlayStatusChanged {
        val listener = super.getPlayStateChangedListener(sessionSequence)
        return object : OnPlayStatusChanged {
            override fun onPlayStatusChanged(newPlayState: Int, oldPlayState: Int) {
                if (newPlayState == 3) {
                    // 第一次播放成功需要保存记录
                    needSaveRecord = true
                }
                // The base listener still receives every change with both states unchanged, so the
                // wrapper only adds the flag and keeps the base behaviour.
                listener.onPlayStatusChanged(newPlayState, oldPlayState)
            }
        }
    }

    /**
     * 观察视频下载信息.
     */
    fun observableDownloadInfo(videoDetailInfo: VideoDetailInfo): Single<VideoDownloadInfo> {
        // Only ON_RESUME events pass ResumeFilter, and each one starts a download-event
        // subscription through flatMap. SuccessFilter drops every state other than SUCCESS, and
        // firstOrError emits the first success, or an error if the stream completes without one.
        // The stored info is then read with !!, so a missing record throws NullPointerException.
        return a_2.a(
            a_2.a(lifecycleProvider(lifecycleOwner).a(), lifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribeOn(Schedulers.a())
                .filter(ResumeFilter).flatMap {
                    VideoDownloadEvents.observe(videoDownloadManage, videoDetailInfo)
                },
            lifecycleOwner, Lifecycle.Event.ON_PAUSE
        )
            .filter(SuccessFilter).firstOrError()
            .i { videoDownloadManage.findDownloadInfo(videoDetailInfo)!! }.a(AndroidSchedulers.mainThread())
    }

    object ResumeFilter : Predicate<Lifecycle.Event> {
        override fun test(t: Lifecycle.Event): Boolean {
            // Identity comparison is enough here because Lifecycle.Event is an enum.
            return t === Lifecycle.Event.ON_RESUME
        }
    }

    object SuccessFilter : Predicate<VideoDownloadResultEvent> {
        override fun test(t: VideoDownloadResultEvent): Boolean {
            return t.state == VideoDownloadState.SUCCESS
        }

    }
}
