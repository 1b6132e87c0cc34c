/*
 * Base media controller that adds a play/pause click handler, a refresh action and resolution
 * popup setup to BaseMediaController. Refresh posts a request on RxBus for the current sessionId,
 * then waits for the first matching VideoDetailRefreshEvent before clearing the refreshing flag.
 * Subclasses supply the mediaResolution view that the popup is attached to.
 */
package com.torleren.widget.video.mediaController

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.base.rx.RxErrorHandlers
import app.base.util.RxBus
import app.base.util.function.ValueCallback
import app.base.util.stat.StatAgent
import app.base.widget.video.controller.OnResolutionSwitchListener
import app.base.widget.video.controller.RefreshablePlayer
import app.base.widget.video.controller.ResolutionPopup
import app.base.widget.video.controller.ResolutionSelector
import com.torleren.bean.event.RequestRefreshVideoInfoEvent
import com.torleren.bean.event.VideoDetailRefreshEvent
import h.q.b.d.i_2
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 视频播放的媒体控制器基类。
 */
abstract class BaseVideoMediaController
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseMediaController(context, attrs, defStyleAttr) {

    val pauseListener = View.OnClickListener {
        // isPlaying is read at click time, so a playing player logs a pause click; this listener
        // itself only shows the controller.
        StatAgent.onEvent(if (mediaPlayer.isPlaying) "ClickSmallPause_fromPlayer" else "ClickSmallPlay_fromPlayer")
        //点击后显示控制器
        show()
    }

    fun createRefreshListener(refreshing: ValueCallback<Boolean>) = View.OnClickListener {
        // The scheduled auto-hide is dropped so the controller stays up while the refresh is
        // pending.
        removeCallbacks(hideRunnable)
        //请求刷新视频播放信息
        RxBus.get().post(RequestRefreshVideoInfoEvent(sessionId))
        refreshing.onValue(true)
        (mediaPlayer as? RefreshablePlayer)?.onRequestRefresh()
        // The subscription ends with the first event whose sessionId matches; errors go to
        // RxErrorHandlers.handler(null).
        RxBus.get()
            .toObservable(VideoDetailRefreshEvent::class.java).filter { it.sessionId == sessionId }
            .takeUntil(i_2.d(this)).firstOrError()
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                //延迟100毫秒结束
                postDelayed({ refreshing.onValue(false) }, 100L)
                //显示一下
                show()
            }, RxErrorHandlers.handler(null))
    }

    fun setupResolutionSwitch(
        videoResolutions: Array<String>,
        videoResolutionIndex: Int,
        mOnResolutionSwitch: OnResolutionSwitchListener,
    ) {
        // videoResolutionIndex must be a valid index into videoResolutions, or the text assignment
        // below throws. The popup's last argument hides the controller.
        val popup = ResolutionPopup(context, this, mediaResolution, videoResolutions,
            videoResolutionIndex, mOnResolutionSwitch) { hide() }
        mediaResolution.setOnClickListener(popup)
        // The tag holds the popup, and setResolutionEnable checks it to see whether a selector has
        // been set.
        mediaResolution.tag = popup
        mediaResolution.text = videoResolutions[videoResolutionIndex]
    }

    override fun setResolutionEnable(resolutionEnable: Boolean) {
        // The tag is null before setupResolutionSwitch runs, so the button stays hidden even when
        // resolution is enabled.
        mediaResolution.isVisible = resolutionEnable && mediaResolution.tag is ResolutionSelector
    }

    /**
     * 清晰度
     */
    abstract val mediaResolution: TextView
}
