/*
 * Static entry points that record playback progress, delegating the work to BasePlayRecorder and
 * PlayRecordUtil. Save and update calls first work out an optional child position. A
 * CourseVideoDetailWrapper is recorded against its course, using its lesson position. A Course
 * with a Lesson uses the lesson's index in the course. Any other item is recorded with no child
 * position.
 */
package com.torleren.module

import androidx.annotation.IntRange
import androidx.lifecycle.LifecycleOwner
import com.torleren.bean.IdGetter
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.course.Lesson
import kotlin.jvm.JvmStatic

object PlayRecordHelper : BasePlayRecorder() {
    /**
     * 获取保存的播放信息
     */
    @JvmStatic
    fun getPlayPosition(getter: IdGetter): Long {
        return PlayRecordUtil.getSavedPosition(getter)
    }

    /**
     * 获取已经保存的播放信息，可能为 null
     */
    @JvmStatic
    fun getPlayPositionOrNull(getter: IdGetter): Long? {
        return PlayRecordUtil.findPlayPosition(getter)
    }

    @JvmStatic
    fun observePlayRecord(owner: LifecycleOwner, getter: IdGetter) {
        track(owner, getter)
    }

    @JvmStatic
    fun savePlayRecord(getter: IdGetter, current: Long, total: Long) {
        if (getter is CourseVideoDetailWrapper) {
            // The wrapper's course is used as the record key, so progress is stored per course
            // with the lesson as child detail.
            saveCurrentPosition(getter.course, getter.buildChildPlayInfo(), current, total)
        } else {
            saveCurrentPosition(getter, null, current, total)
        }
    }

    @JvmStatic
    fun saveLessonRecord(getter: IdGetter, child: IdGetter, current: Long, total: Long) {
        // Example: a Lesson at index 2 in a course with 5 lessons saves ChildPosition(child, 2,
        // 5). Nothing is saved if getter is not a Course, child is not a Lesson, or the course has
        // no lesson list.
        val index = if (getter is Course && child is Lesson) getter.lesson?.indexOf(child) else null
        if (index != null) {
            val size = if (getter is Course && child is Lesson) getter.lesson?.size else null
            if (size != null) {
                saveCurrentPosition(getter, BasePlayRecorder.ChildPosition(child, index, size), current, total)
            }
        }
    }

    @JvmStatic
    fun updatePlayRecord(getter: IdGetter, @IntRange(from = 0L) current: Long) {
        if (getter is CourseVideoDetailWrapper) {
            start(getter.course, getter.buildChildPlayInfo(), current)
        } else {
            start(getter, null, current)
        }
    }

    /**
     * Returns null when the wrapper has no lesson or its course has no lesson list. Otherwise the
     * child position is built from lessonPosition and the size of the course's lesson list.
     */
    fun CourseVideoDetailWrapper.buildChildPlayInfo(): BasePlayRecorder.ChildPosition? {
        return lesson?.let { child ->
            course.lesson?.let { total ->
                BasePlayRecorder.ChildPosition(child, lessonPosition, total.size)
            }
        }
    }
}
