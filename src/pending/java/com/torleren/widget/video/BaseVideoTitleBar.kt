/*
 * Base title bar for a video player that slides down into view and up out of view, and refreshes
 * its content from two event sources. bind stores the session id and the detail info and registers
 * the observers. Each detail refresh calls handleVideoDetailInfo. Play-url info is taken once for
 * the matching session and passed to setVideoDownloadInfo. While setIgnored(true) is in effect,
 * hide and show do nothing.
 */
package com.torleren.widget.video

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import app.base.event.VideoDetailRefresher
import app.base.rx.RxErrorHandlers
import app.base.util.RxBus
import app.base.widget.video.VideoTitleBar2
import app.base.widget.video.controller.MediaControllerApi
import com.torleren.bean.event.VideoPlayUrlInfoRefreshEvent
import com.torleren.bean.result.VideoPlayInfoResult
import com.torleren.bean.video.BaseVideoDetailInfo

/**
 * 视频标题栏基类。
 */
abstract class BaseVideoTitleBar<VideoDetailInfo : BaseVideoDetailInfo> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr), VideoTitleBar2<VideoDetailInfo> {

    //视频详情信息实例
    var mVideoDetailInfo: VideoDetailInfo? = null

    //视频详情会话ID
    var mSessionId: Long = 0

    /**
     * Clickable, so taps on the bar are consumed by the bar itself.
     */
    init {
        orientation = HORIZONTAL
        isFocusableInTouchMode = true
        isFocusable = true
        isClickable = true
    }

    //忽略掉hide与show请求
    private var ignored = false
    override fun setIgnored(ignore: Boolean) {
        this.ignored = ignore
    }

    /**
     * Each call registers a new pair of observers tied to the given binder.
     */
    override fun bind(sessionId: Long, binder: LifecycleOwner, videoDetailInfo: VideoDetailInfo) {
        this.mSessionId = sessionId
        this.mVideoDetailInfo = videoDetailInfo
        observeEvents(binder, videoDetailInfo)
    }

    @SuppressLint("CheckResult")
    private fun observeEvents(binder: LifecycleOwner, videoDetailInfo: VideoDetailInfo) {
        //视频详情刷新后重新展示
        VideoDetailRefresher.observe(binder, BaseVideoDetailInfo::class.java, videoDetailInfo) {
            handleVideoDetailInfo(videoDetailInfo)
        }

        // The filter reads mSessionId when an event arrives, so a later bind changes what matches.
        // firstOrError ends the subscription after one matching event, so later url refreshes are
        // not delivered here.
        h.f0.b.f.a.c.a.e(RxBus.get()
            .toObservable(VideoPlayUrlInfoRefreshEvent::class.java)
            .filter { it.sessionId == mSessionId }
            .firstOrError(), binder)
            .subscribe({
                setVideoDownloadInfo(it.playInfoResult)
            }, RxErrorHandlers.defaultHandler())
    }

    override fun hide() {
        if (ignored) return
        // isShown also requires every ancestor to be visible and attached, so the bar does not
        // animate when a parent is hidden.
        if (!isShown) return
        //先取消动画
        animate().cancel()
        //向上移出后隐藏
        animate().translationYBy(0F).translationY(-measuredHeight.toFloat())
            .setDuration(300L)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    visibility = View.GONE
                }
            }).start()
    }

    /**
     * If the bar has never been measured, it just appears without sliding in.
     */
    override fun show() {
        if (ignored) return
        if (isShown) return
        //显示标题栏
        isVisible = true
        //已有测量高度时才执行移入动画
        if (measuredHeight != 0) {
            //先取消动画
            animate().cancel()
            //从顶部移入
            translationY = -measuredHeight.toFloat()
            // Example: with measuredHeight 120, translationY starts at -120 and animates to 0 over
            // 300 ms.
            animate().translationYBy(translationY)
                .translationY(0F).setDuration(300L).setListener(null).start()
        }
    }

    abstract fun setMediaController(mediaController: MediaControllerApi)

    /**
     * Receives the play info from the first matching VideoPlayUrlInfoRefreshEvent after bind; the
     * parameter is nullable.
     */
    abstract fun setVideoDownloadInfo(videoPlayInfoResult: VideoPlayInfoResult?)
}
