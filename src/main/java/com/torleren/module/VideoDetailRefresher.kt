/*
 * Keeps copies of video, live and talker detail objects in step with VideoDetailRefreshEvent
 * instances posted on StickyEventBus. observeTalkerRefresh and observeVideoRefresh walk a caller's
 * collection and copy an incoming event's data onto each element that ObjectCopier.isSameEntity
 * matches. They do that work on the computation scheduler. subscribeDetailRefresh instead hands
 * the matching events for one detail object to a callback on the main thread. Every subscription
 * is tied to its LifecycleOwner and ends at ON_DESTROY, so callers need not dispose it.
 */
package com.torleren.module

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.event.VideoDetailRefreshEvent
import com.torleren.bean.talker.TalkerDetailSectionBean
import com.torleren.bean.video.BaseVideoDetailInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.ObjectCopier
import com.torleren.util.StickyEventBus
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object VideoDetailRefresher {
    /**
     * Tag given to RxUtil.tagErrorConsumer when a detail subscription fails, so the error log
     * marks it as a missed refresh.
     */
    const val refreshErrorMessage = "视频/直播详情没有被刷新！！！！！！！！！！！"

    @SuppressLint("CheckResult")
    fun observeTalkerRefresh(owner: LifecycleOwner,
                             collection: () -> Collection<TalkerDetailSectionBean>) {
        // Passes only events whose detailInfo is a TalkerDetailSectionBean; a null detailInfo
        // fails isInstance and is dropped.
        val talkerFilter: (VideoDetailRefreshEvent<*>) -> Boolean =
                { checkType(it, TalkerDetailSectionBean::class.java) }
        // The type filter runs before the lifecycle binding, and the subscription is disposed at
        // the owner's ON_DESTROY. The copy work then moves to the computation scheduler, so the
        // collection lambda and copyTo run off the main thread.
        StickyEventBus.getDefault().observe(VideoDetailRefreshEvent::class.java)
                        .filter(talkerFilter).compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<VideoDetailRefreshEvent<*>>(Lifecycle.Event.ON_DESTROY))
                .observeOn(Schedulers.computation())
                .subscribe({event ->
                    val list = collection()
                    // collection is called again for each event, so sections added after
                    // subscribing are matched too.
                    list.forEach {section ->
                        val detailInfo = event.detailInfo
                        if (detailInfo is TalkerDetailSectionBean && ObjectCopier.isSameEntity(section, detailInfo)) {
                            ObjectCopier.copyTo(section, event.detailInfo)
                        }
                    }
                }, RxUtil.defaultErrorConsumer())
    }

    @SuppressLint("CheckResult")
    fun observeVideoRefresh(owner: LifecycleOwner,
                            collection: () -> Collection<VideoDetailInfo>) {
        val videoFilter: (VideoDetailRefreshEvent<*>) -> Boolean =
                { checkType(it, VideoDetailInfo::class.java) }
        StickyEventBus.getDefault().observe(VideoDetailRefreshEvent::class.java)
                        .filter(videoFilter).compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<VideoDetailRefreshEvent<*>>(Lifecycle.Event.ON_DESTROY))
                .observeOn(Schedulers.computation())
                .subscribe({event ->
                    val list = collection()
                    list.forEach {info ->

                        val detailInfo = event.detailInfo
                        if (detailInfo is VideoDetailInfo && ObjectCopier.isSameEntity(info, detailInfo)) {
                            ObjectCopier.copyTo(info, event.detailInfo)
                        }
                        // A VideoAndDownloadInfo is matched and copied through its nested info,
                        // not through the wrapper itself.
                        if (detailInfo is VideoAndDownloadInfo && ObjectCopier.isSameEntity(info, detailInfo.info)) {
                            ObjectCopier.copyTo(info, detailInfo.info)
                        }
                    }
                }, RxUtil.defaultErrorConsumer())
    }

    /**
     * Public entry that feeds the default bus's events into subscribeDetailWith.
     */
    fun <T : BaseVideoDetailInfo> subscribeDetailRefresh(lifecycleProvider: LifecycleOwner,
                                                         type: Class<T>,
                                                         detailInfo: T,
                                                         @MainThread
                                                         callback: Consumer<VideoDetailRefreshEvent<T>>) {
        subscribeDetailWith(StickyEventBus.getDefault().observe(VideoDetailRefreshEvent::class.java),
                lifecycleProvider, type, detailInfo, callback)
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("CheckResult")
    private fun <T : BaseVideoDetailInfo> subscribeDetailWith(
            observable: Observable<VideoDetailRefreshEvent<*>>,
            lifecycleProvider: LifecycleOwner,
            type: Class<T>,
            detailInfo: T,
            @MainThread
            callback: Consumer<VideoDetailRefreshEvent<T>>) {

        val detailFilter: (VideoDetailRefreshEvent<*>) -> Boolean = { checkDetail(it, detailInfo, type) }
        // Here the binding comes before the filter. checkDetail then lets through only events of
        // type for the same entity as detailInfo, which is what makes the unchecked cast of
        // callback hold. Delivery then moves to the main thread.
        observable.compose(AndroidLifecycle.createLifecycleProvider(lifecycleProvider).bindUntilEvent<VideoDetailRefreshEvent<*>>(Lifecycle.Event.ON_DESTROY))
                .filter(detailFilter)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback as Consumer<VideoDetailRefreshEvent<*>>, RxUtil.tagErrorConsumer(refreshErrorMessage))
    }

    private fun <T: BaseVideoDetailInfo> checkDetail(event: VideoDetailRefreshEvent<*>, detailInfo: T, type: Class<T>): Boolean {
        val eventDetail = event.detailInfo
        if (!type.isInstance(eventDetail)) {
            return false
        }
        // The isInstance check above guards this cast; whether the two are the same entity is left
        // to ObjectCopier.isSameEntity.
        return ObjectCopier.isSameEntity(detailInfo, eventDetail as BaseVideoDetailInfo)
    }

    private fun <T> checkType(event: VideoDetailRefreshEvent<*>, type: Class<T>): Boolean {
        return type.isInstance(event.detailInfo)
    }
}
