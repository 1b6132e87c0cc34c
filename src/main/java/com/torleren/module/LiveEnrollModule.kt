/*
 * Keeps the reservation flags in a caller's list of live items in step with LiveEnrollEvent posts
 * on StickyEventBus. registerEnrollEvent subscribes until the owner reaches ON_DESTROY and moves
 * delivery to the main thread. updateEnrollState then handles each event: it reads the list fresh
 * from the supplier, changes the matching items in place and reports each changed position through
 * update. The caller owns both the list and how a changed row is redrawn.
 */
package com.torleren.module

import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.event.LiveEnrollEvent
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.retrofitUtil.RxUtil
import com.torleren.util.LogDispatcher
import com.torleren.util.StickyEventBus
import app.rxlifecycle.bindObservableToLifecycleEvent
import io.reactivex.android.schedulers.AndroidSchedulers

object LiveEnrollModule {

    private const val TAG = "KW_LiveEnrollModule"

    /**
     * 列表的item变化
     */
    private fun updateEnrollState(list: () -> List<LiveDetailInfo>, update: (index: Int, data: LiveDetailInfo) -> Unit, event: LiveEnrollEvent) {
        LogDispatcher.info(TAG, "regLiveDetailEnrollEvent: $event")
        //update enroll
        list().forEachIndexed { index, live ->
            if (live.id == event.id) {
                LogDispatcher.info(TAG, "regLiveDetailEnrollEvent: find $live")
                // The item is changed in place, so update only has to refresh that position: an
                // enrolled event gives 1 and any other event gives 0.
                live.is_reservation = if (event.enrolled) 1 else 0
                update(index, live)
            }
        }
    }

    /**
     * 直播预约变更事件注册处理
     */
    @SuppressLint("CheckResult")
    fun registerEnrollEvent(owner: LifecycleOwner, list: () -> List<LiveDetailInfo>, update: (position: Int, data: LiveDetailInfo) -> Unit) {
        // The list supplier is called again for each event, so a list the caller has since
        // replaced is still the one that gets scanned.
        StickyEventBus.getDefault().observe(LiveEnrollEvent::class.java)
            .bindObservableToLifecycleEvent(owner, Lifecycle.Event.ON_DESTROY)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateEnrollState(list, update, it)
            }, RxUtil.defaultErrorConsumer())
    }

}
