/*
 * Keeps one Stopwatch per id in four SparseArrays for videos, lives, courses and lessons, and
 * picks the array from the runtime type of an IdGetter. startStopwatch and stopStopwatch create
 * stopwatches on demand through getStopwatch. collectRecords snapshots every stopwatch into
 * per-type TypeRecord lists plus the raw nodes. applyRecordDetail then removes those reported
 * nodes and drops stopwatches that are left empty. Unsupported types are logged and share
 * defaultStopwatch, which is never collected. The arrays are plain SparseArrays, and nothing here
 * locks them.
 */
package com.torleren.module

import android.os.SystemClock
import android.util.SparseArray
import androidx.annotation.IntRange
import androidx.core.util.forEach
import com.torleren.bean.IdGetter
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.course.Lesson
import com.torleren.bean.growth.EveryDayRecord
import com.torleren.bean.growth.TypeRecord
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.util.LogDispatcher
import com.torleren.util.Stopwatch
import com.torleren.util.Stopwatch.StopwatchNode

/**
 * 秒表管理器
 *
 * 用于记录各个视频的播放耗时。
 */
object StopwatchManager {
    private const val TAG = "KW_StopwatchManager"

    /**
     * Keyed by data.id; VideoAndDownloadInfo and VideoDetailInfo both map here, so equal ids of
     * the two types share one Stopwatch.
     */
    private val videoStopwatches = SparseArray<Stopwatch>()
    private val liveStopwatches = SparseArray<Stopwatch>()
    private val courseStopwatches = SparseArray<Stopwatch>()
    private val lessonStopwatches = SparseArray<Stopwatch>()

    /**
     * Returned for unsupported types; it lives outside the arrays, so its time is never collected
     * or cleared.
     */
    val defaultStopwatch: Stopwatch = Stopwatch(true)


    /**
     * 获取[IdGetter]对应的秒表。若不存在则创建
     */
    fun getStopwatch(data: IdGetter): Stopwatch {
        // The Boolean is passed to the Stopwatch constructor when one is created; it is false only
        // for Course and CourseVideoDetailWrapper.
        val (array, areVideo) = when (data) {
            is VideoAndDownloadInfo -> videoStopwatches to true
            is VideoDetailInfo -> videoStopwatches to true
            is LiveDetailInfo -> liveStopwatches to true
            is Course -> courseStopwatches to false
            is CourseVideoDetailWrapper -> courseStopwatches to false
            is Lesson -> lessonStopwatches to true
            else -> {
                LogDispatcher.warn(TAG, "getStopwatch: $data", IllegalArgumentException("No support type: ${data.javaClass}"))
                return defaultStopwatch
            }
        }
        val id = data.id
        // Creates and stores the stopwatch on first use, so later calls with the same type and id
        // return the same instance.
        var stopwatch = array[id]
        if (stopwatch == null) {
            stopwatch = Stopwatch(areVideo)
            array.put(id, stopwatch)
        }
        return stopwatch
    }

    /**
     * 收集记录
     */
    fun collectRecords(): Pair<EveryDayRecord, Map<Class<out IdGetter>, SparseArray<List<StopwatchNode>>>> {
        val videoRecordDetail = SparseArray<List<StopwatchNode>>()
        val liveRecordDetail = SparseArray<List<StopwatchNode>>()
        val courseRecordDetail = SparseArray<List<StopwatchNode>>()
        val lessonRecordDetail = SparseArray<List<StopwatchNode>>()

        val videoRecords = mutableListOf<TypeRecord>()
        val liveRecords = mutableListOf<TypeRecord>()
        val courseRecords = mutableListOf<TypeRecord>()
        val lessonRecords = mutableListOf<TypeRecord>()

        for ((stopwatches, recordDetails, records) in listOf(
            Triple(videoStopwatches, videoRecordDetail, videoRecords),
            Triple(liveStopwatches, liveRecordDetail, liveRecords),
            Triple(courseStopwatches, courseRecordDetail, courseRecords),
            Triple(lessonStopwatches, lessonRecordDetail, lessonRecords),
        )) {
            stopwatches.forEach { id, stopwatch ->
                val (elapsedTime, stopwatchNodes) = stopwatch.snapshot

                // Nodes are kept per id so applyRecordDetail can later remove exactly what was
                // reported.
                recordDetails.put(id, stopwatchNodes)
                records.add(TypeRecord(id, elapsedTime / 1000))
            }
        }


        val record = EveryDayRecord(videoRecords, liveRecords, courseRecords, lessonRecords)
        // Video details go under VideoDetailInfo::class.java even though they include
        // VideoAndDownloadInfo stopwatches; applyRecordDetail looks them up under the same key.
        val todayRecordDetail = mapOf<Class<out IdGetter>, SparseArray<List<Stopwatch.StopwatchNode>>>(
            VideoDetailInfo::class.java to videoRecordDetail,
            LiveDetailInfo::class.java to liveRecordDetail,
            Course::class.java to courseRecordDetail,
            Lesson::class.java to lessonRecordDetail
        )

        return record to todayRecordDetail
    }

    // 使用扩展函数遍历并映射
    fun <T, R> SparseArray<T>.mapStopwatches(transform: (key: Int, value: T) -> R): List<R> {
        // Visits entries in SparseArray index order, which is ascending key order, and yields one
        // result per entry.
        val result = ArrayList<R>(this.size())
        for (i in 0 until this.size()) {
            val key = this.keyAt(i)
            val value = this.valueAt(i)
            result.add(transform(key, value))
        }
        return result
    }

    fun applyRecordDetail(todayRecordDetail: Map<Class<out IdGetter>, SparseArray<List<StopwatchNode>>>) {
        // 将 SparseArray 和对应的类型配对
        val stopwatchPairs = listOf(
            videoStopwatches to VideoDetailInfo::class.java,
            liveStopwatches to LiveDetailInfo::class.java,
            courseStopwatches to Course::class.java,
            lessonStopwatches to Lesson::class.java
        )

        // 遍历配对并移除已记录的节点
        for ((stopwatches, type) in stopwatchPairs) {
            // Types missing from the map and ids no longer in the live array are skipped.
            todayRecordDetail[type]?.forEach { id, nodes ->
                stopwatches[id]?.apply {
                    removeAll(nodes)
                    if (isEmpty()) {
                        // This removes from the live stopwatch array, not from the detail array
                        // being iterated.
                        stopwatches.remove(id)
                    }
                }
            }
        }
    }

    /**
     * 开始对应的计时器。若计时器不存在则创建
     */
    fun startStopwatch(data: IdGetter, @IntRange(from = 0) time: Long = SystemClock.uptimeMillis()) {
        // The default time is SystemClock.uptimeMillis(), which pauses in deep sleep, so a caller
        // passing its own time should use the same clock for start and stop.
        getStopwatch(data).start(time)
    }

    /**
     * 停止对应的计时器
     */
    fun stopStopwatch(data: IdGetter, @IntRange(from = 0) time: Long = SystemClock.uptimeMillis()) {
        // Goes through getStopwatch, so stopping an id that has no stopwatch first creates one.
        getStopwatch(data).stop(time)
    }

}
