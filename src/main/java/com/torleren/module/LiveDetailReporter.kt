/*
 * Tracks play time on a live detail screen, which may be an Activity or a Service, and reports how
 * long the user watched and where the screen was opened from. The source is fixed at construction:
 * the activity beneath this one in ActivityStack, or the stack's second activity when the owner is
 * a Service, plus that activity's page key as the referer. Callers drive the single Stopwatch
 * through resumeTimer and pauseTimer with their own timestamps. Then reportView sends the
 * accumulated duration with that source, and also adds a history entry.
 */
package com.torleren.module

import android.app.Activity
import android.app.Service
import keyword.KeywordCallback
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.util.ActivityStack
import com.torleren.util.Stopwatch

class LiveDetailReporter private constructor(
    private val activity: Any,
    /*数据统计*/
    private val detail: IdGetter
) {

    /**
     * 页面内播放计时
     */
    private val playTimer: Stopwatch = Stopwatch(true)

    /**
     * 本Activity的上一个Activity。
     * 如果[activity]为Activity类型则，此Activity之前的一个Activity为[hostActivity]。
     */
    private val hostActivity = if (activity is Activity) {
        // An Activity owner has its own place in the stack, so the activity directly below it is
        // the host.
        ActivityStack.getActivityBelow(activity)
    } else {
        // A Service has no place in the stack, so the stack's second activity is used instead.
        ActivityStack.getSecondActivity()
    }

    /**
     * [hostActivity]提供的来源信息。
     */
    private val referer = refererOf(hostActivity)

    /**
     * The public constructors allow only an Activity or a Service as the owner, while the private
     * primary constructor keeps it as Any.
     */
    constructor(activity: Activity, detail: IdGetter) : this(activity as Any, detail)

    constructor(activity: Service, detail: IdGetter) : this(activity as Any, detail)

    fun resumeTimer(time: Long) {
        playTimer.start(time)
    }

    fun pauseTimer(time: Long) {
        playTimer.stop(time)
    }

    fun reportView() {
        // 统计观看时长
        val uid = AppServiceLocator.userHolder.currentUser?.uid
        val videoId = detail.id
        // The stopwatch value is divided by 1000 with integer division, so the remainder is
        // dropped: 65400 gives 65.
        val duration = (playTimer.snapshot.first / 1000).toInt()
        // The result of the launch-source report is discarded through EmptyCallback, and any error
        // from the history call is swallowed by onErrorComplete.
        AppServiceLocator.userRecordApi.reportLaunchSource(
            uid, videoId, duration, activity.javaClass.name, hostActivity?.javaClass?.name,
            referer
        ).enqueue(EmptyCallback())
        //记录用户播放行为。
        AppServiceLocator.userRecordApi.addVideoHistory(videoId).ignoreElement().onErrorComplete().subscribe()
    }

    companion object {
        /**
         * The statistics page name of [activity]: its own, when it is a [KeywordCallback] that names itself; else null.
         */
        @JvmStatic
        fun pageNameOf(activity: Activity?): String? = (activity as? KeywordCallback)?.getPageName()

        /**
         * [activity]实现了[KeywordCallback]时取其来源信息，否则为null。
         */
        private fun refererOf(activity: Activity?): String? {
            // A null host or a host that does not implement KeywordCallback gives a null referer.
            return if (activity is KeywordCallback) {
                activity.pageKey
            } else {
                null
            }
        }
    }
}
