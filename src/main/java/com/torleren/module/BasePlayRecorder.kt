/*
 * Tracks playback of IdGetter sources per lifecycle owner and records their progress. track() must
 * come first: it creates a PlayTracker and, for video sources, a LiveDetailReporter, both keyed by
 * the source, and drops them when the owner is destroyed. start() and saveCurrentPosition() then
 * resume or pause those objects and the StopwatchManager stopwatches, and saveCurrentPosition()
 * writes positions into PlayRecordUtil. Passing a ChildPosition switches both calls to continuous
 * mode, where the child's tracker and timer are driven and stopwatches run for both parent and
 * child.
 */
package com.torleren.module

import android.app.Activity
import android.app.Service
import androidx.activity.ComponentActivity
import androidx.annotation.IntRange
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.bean.course.Course
import com.torleren.bean.course.Lesson
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import tracker.PlayTracker
import java.util.WeakHashMap

open class BasePlayRecorder {

    /**
     * Weak keys let an entry disappear once its source is no longer referenced elsewhere, even if
     * untrack never runs.
     */
    private val recorders = WeakHashMap<IdGetter, PlayTracker>()

    /**
     * Only filled for VideoDetailInfo and VideoAndDownloadInfo sources, so lookups for other
     * sources yield null and the safe calls below skip them.
     */
    private val timers = WeakHashMap<IdGetter, LiveDetailReporter>()

    @Suppress("RestrictedApi")
    fun track(
        owner: LifecycleOwner,
        target: IdGetter
    ) {
        val recorder = CacheKeyFactory.create(target)
        recorders[target] = recorder
        // A Service owner is used directly; other owners need an Activity, and when none is found
        // (a Fragment with no activity, or an owner that is neither ComponentActivity nor
        // Fragment) no reporter is created.
        if (target is VideoDetailInfo || target is VideoAndDownloadInfo) {
            if (owner is Service) {
                timers[target] = LiveDetailReporter(owner, target)
            } else {
                findActivity(owner)?.run {
                    timers[target] = LiveDetailReporter(this, target)
                }
            }
        }
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    untrack(target)
                }
                else -> {
                }
            }
        })
    }

    private fun findActivity(owner: LifecycleOwner): Activity? {
        val activity: Activity?
        when (owner) {
            is ComponentActivity -> {
                activity = owner
            }
            is Fragment -> {
                activity = owner.activity
            }
            else -> {
                activity = null
            }
        }
        return activity
    }

    private fun untrack(target: IdGetter) {
        // The tracker is released and the view reported before the entries are removed, because
        // removal would lose the only references to them here.
        recorders[target]?.release()
        recorders.remove(target)
        timers[target]?.reportView()
        timers.remove(target)
    }

    fun saveCurrentPosition(
        target: IdGetter,
        toElement: ChildPosition? = null,
        currentPosition: Long,
        currentDuration: Long
    ) {
        // Lesson progress inside a course is sent to the server regardless of shouldSkip and of
        // the position value.
        if (target is Course) {
            if (toElement?.child is Lesson) {
                AppServiceLocator.courseApi.saveLessonProgress(
                    target.id,
                    toElement.child.id
                ).enqueue(EmptyCallback())
            }
        }
        if (shouldSkip(target)) {
            return
        }
        if (toElement == null) {
            //非连续播放
            recorders[target]?.pause()
            timers[target]?.pauseTimer(currentPosition)
            StopwatchManager.stopStopwatch(target, currentPosition)
            // A zero or negative position clears the saved record instead of storing it.
            if (currentPosition <= 0) {
                PlayRecordUtil.removeRecord(target)
            } else {
                PlayRecordUtil.updateRecord(target, currentPosition, currentDuration)
            }
            return
        }
        //连续播放parent->child
        recorders[toElement.child]?.pause()
        timers[toElement.child]?.pauseTimer(currentPosition)
        StopwatchManager.stopStopwatch(target, currentPosition)
        StopwatchManager.stopStopwatch(toElement.child, currentPosition)
        if (currentPosition <= 0L) {
            PlayRecordUtil.removeRecord(toElement.child)
        } else {
            PlayRecordUtil.updateRecord(toElement.child, currentPosition, currentDuration)
        }
        // The parent's record stores the child's index as position and the child count as
        // duration, e.g. childIndex 3 and childCount 10 save position 3 and duration 10;
        // PlayRecordUtil keeps the duration from when the record was first created.
        PlayRecordUtil.updateRecord(
            target,
            toElement.childIndex.toLong(),
            toElement.childCount.toLong()
        )
    }

    /**
     * Returns false, so neither start nor saveCurrentPosition returns early here.
     */
    protected fun shouldSkip(target: IdGetter): Boolean {
        return false
    }

    fun start(
        target: IdGetter,
        toElement: ChildPosition? = null,
        @IntRange(from = 0L) currentPosition: Long
    ) {
        if (shouldSkip(target)) {
            return
        }
        if (toElement == null) {
            //非连续播放
            recorders[target]?.start()
            timers[target]?.resumeTimer(currentPosition)
            StopwatchManager.startStopwatch(target, currentPosition)
        } else {
            //连续播放parent->child
            recorders[toElement.child]?.start()
            timers[toElement.child]?.resumeTimer(currentPosition)
            StopwatchManager.startStopwatch(target, currentPosition)
            StopwatchManager.startStopwatch(toElement.child, currentPosition)
        }
    }

    /**
     * 视频子元素。
     * @param child 子元素。
     * @param childIndex 子元素序号 。
     * @param childCount 总子元素数量。
     */
    class ChildPosition(val child: IdGetter, val childIndex: Int, val childCount: Int)

    companion object {
        private const val TAG: String = "KW_BasePlayRecorder"
    }

}
