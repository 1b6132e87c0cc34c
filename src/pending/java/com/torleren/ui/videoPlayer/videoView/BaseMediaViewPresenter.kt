/*
 * Base presenter for media views that reacts to detail refresh events. observeDetailRefresh
 * registers a consumer with DetailRefreshObserver for the given detail. Each event that consumer
 * receives pushes the new detail to the view and then calls onDetailLoaded with the same session
 * id. Here onDetailLoaded does nothing, so subclasses decide what a loaded detail triggers.
 */
package com.torleren.ui.videoPlayer.videoView

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner

import com.torleren.base.mvp.BasePresenter
import com.torleren.bean.event.VideoDetailRefreshEvent
import com.torleren.bean.video.BaseVideoDetailInfo

import app.common.refresh.DetailRefreshObserver
import app.common.ui.player.contract.MediaViewContract

import io.reactivex.functions.Consumer

abstract class BaseMediaViewPresenter<VideoInfo : BaseVideoDetailInfo>(lifecycleOwner: LifecycleOwner, presenterContract: MediaViewContract<VideoInfo>
) :
    BasePresenter<MediaViewContract<VideoInfo>>(lifecycleOwner, presenterContract){

    @MainThread
    open fun onDetailLoaded(mVideoDetailInfo: VideoInfo, sessionId: Long) {

    }

    /**
     * 监听视频详情刷新事件。
     * */
    open fun observeDetailRefresh(detailInfo: VideoInfo, sessionId: Long) {
        DetailRefreshObserver.Companion.observe(
            lifecycleOwner,
            BaseVideoDetailInfo::class.java,
            detailInfo,
            Consumer<VideoDetailRefreshEvent<BaseVideoDetailInfo>> {
                // The event types its detail as BaseVideoDetailInfo, so it is cast back to
                // VideoInfo. The view is updated before onDetailLoaded runs.
                @Suppress("UNCHECKED_CAST")
                view.updateDetailInfo(
                    it.detailInfo as VideoInfo
                )

                @Suppress("UNCHECKED_CAST")
                onDetailLoaded(it.detailInfo as VideoInfo, sessionId)
            }
        )
    }
}
