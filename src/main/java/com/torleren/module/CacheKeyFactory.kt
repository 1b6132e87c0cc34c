/*
 * Builds a PlayTracker for an object that has an id. It pairs a cache key with a stopwatch that
 * counts whole seconds from the moment the tracker is created. Each key joins a type prefix and
 * the id with an underscore.
 */
package com.torleren.module

import com.torleren.bean.IdGetter
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import android.os.SystemClock
import tracker.PlayTracker

object CacheKeyFactory {

    fun create(obj: IdGetter): PlayTracker = PlayTracker(cacheKeyFor(obj), createElapsedSeconds())

    /**
     * The start time is taken when this is called, not when the lambda runs. Integer division
     * truncates, so 2500 ms after the start the lambda returns 2.
     */
    fun createElapsedSeconds(): () -> Int{
        val startTime = SystemClock.elapsedRealtime()
        return {
            val now = SystemClock.elapsedRealtime()
            ((now - startTime) / 1000).toInt()
        }
    }

    fun cacheKeyFor(obj: IdGetter): String {
        // Both video types share "video" and both course types share "course". Any other type
        // falls back to its simple class name, so a Foo with id 7 gives "Foo_7".
        val prefix = when (obj) {
            is VideoAndDownloadInfo, is VideoDetailInfo -> "video"
            is LiveDetailInfo -> "live"
            is Course, is CourseVideoDetailWrapper -> "course"
            else -> obj.javaClass.simpleName
        }
        return "${prefix}_${obj.id}"
    }
}
