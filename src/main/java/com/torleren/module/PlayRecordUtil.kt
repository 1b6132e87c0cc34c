/*
 * Keeps per-user playback progress in memory and persists it as a JSON file through Gson. Records
 * are grouped first by user id, then by a source category chosen from the source's type, then by
 * source id. restore() merges the file into memory and save() writes all users back, so updates
 * made between them exist only in memory until save() runs.
 */
package com.torleren.module

import android.content.Context
import android.util.SparseArray
import androidx.annotation.Keep
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.bean.course.Course
import com.torleren.bean.course.CourseVideoDetailWrapper
import com.torleren.bean.course.Lesson
import com.torleren.bean.video.LiveDetailInfo
import com.torleren.bean.video.VideoAndDownloadInfo
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.util.LogDispatcher
import com.google.gson.reflect.TypeToken

/**
 * 播放记录工具。
 */
object PlayRecordUtil : LocalJsonCache<SparseArray<PlayRecordUtil.UserRecord>>(
    GsonConverter(type = object : TypeToken<SparseArray<PlayRecordUtil.UserRecord>>() {}.type), "playRecord.json"
) {
    private const val TAG = "KW_PlayRecordUtil"

    /**
     * 用户播放记录。
     */
    @Keep
    data class UserRecord(
        //Video
        val videoRecorder: SparseArray<LastUpdateInfo> = SparseArray(),
        //Live
        val liveRecorder: SparseArray<LastUpdateInfo> = SparseArray(),
        //Course, CourseVideoDetailWrapper
        val courseRecorder: SparseArray<LastUpdateInfo> = SparseArray(),
        // 课程内的课节
        val lessonRecorder: SparseArray<LastUpdateInfo> = SparseArray(),
        // Unknown
        val other: SparseArray<LastUpdateInfo> = SparseArray()
    )

    /**
     * 播放记录信息。
     */
    @Keep
    data class LastUpdateInfo(
        /**
         * 资源Id。
         */
        val id: Int,
        /**
         * 记录更新时间戳，毫秒。
         */
        var updateTimestamp: Long = 0L,
        /**
         * 播放位置。
         */
        var playPosition: Long = 0L,
        /**
         * 资源总时长，毫秒。
         */
        val duration: Long = 0L
    )

    // Keyed by user uid, with 0 used when no user is signed in; entries are created on demand by
    // getCurrentUserRecord.
    private val userRecords = SparseArray<UserRecord>()

    /**
     * 获取保存的播放进度。
     * @param target 播放数据源。
     */
    fun getSavedPosition(target: IdGetter): Long {
        val currentUserRecorder = getRecorder(target)
        val record = currentUserRecorder[target.id]
        return if (record != null) {
            // A position is returned only when it is past 5 seconds and, if the duration is known,
            // more than 30 seconds before the end; e.g. with duration 600000 ms, 120000 is
            // returned but 580000 and 4000 give 0.
            if (record.duration <= 0L || (record.playPosition < record.duration - 30000L)) {
                if (record.playPosition > 5000L) {
                    return record.playPosition
                }
            }
            0L;
        } else {
            0L
        }
    }

    /**
     * 回复保存的播放记录。
     *
     */
    fun findPlayPosition(target: IdGetter): Long? {
        val currentUserRecorder = getRecorder(target)
        // Unlike getSavedPosition, returns the raw stored position without thresholds, or null
        // when nothing is recorded.
        return currentUserRecorder[target.id]?.playPosition
    }

    /**
     * 获取播放记录器
     * @param target 播放数据源。
     */
    private fun getRecorder(target: IdGetter): SparseArray<LastUpdateInfo> {
        val currentUserRecord = getCurrentUserRecord()
        return when (target) {
            is VideoAndDownloadInfo -> {
                currentUserRecord.videoRecorder
            }
            is VideoDetailInfo -> {
                currentUserRecord.videoRecorder
            }
            is LiveDetailInfo -> {
                currentUserRecord.liveRecorder
            }
            is Course -> {
                currentUserRecord.courseRecorder
            }
            is CourseVideoDetailWrapper -> {
                currentUserRecord.courseRecorder
            }
            is Lesson -> {
                currentUserRecord.lessonRecorder
            }
            else -> {
                // Unsupported types are logged as warnings but still recorded, in the shared other
                // bucket.
                LogDispatcher.warn(
                    TAG,
                    "getCurrentUserRecorderByType: $target",
                    IllegalArgumentException("No support type: ${target::class.java}")
                )
                currentUserRecord.other
            }
        }
    }

    fun getCurrentUserRecord(): UserRecord {
        val uid = AppServiceLocator.userHolder.getCurrentUser()?.uid ?: 0
        var record = userRecords[uid]
        if (record == null) {
            record = UserRecord()
            userRecords.put(uid, record)
        }
        return record
    }

    /**
     * 从文件中恢复数据。
     */
    fun restore(context: Context) {
        val recoverRecorder = loadFromFile(context)
        if (recoverRecorder != null) {
            // 恢复记录。
            for (i in 0 until recoverRecorder.size()) {
                // Loaded users overwrite in-memory ones with the same uid; users present only in
                // memory are kept.
                userRecords.put(recoverRecorder.keyAt(i), recoverRecorder.valueAt(i))
            }
        }
    }

    /**
     * 删除播放记录，主要用于播放完情况到播放记录。
     * @param target 播放数据源。
     */
    fun removeRecord(target: IdGetter) {
        // Removes only from the category matching the target's type under the current user.
        getRecorder(target).remove(target.id)
    }

    /**
     * 更新播放记录。
     *
     * @param target 播放数据源。
     * @param playPosition 播放进度，负数 移除记录。
     * @param duration 播放总时长，毫秒数。
     */
    fun updateRecord(target: IdGetter, playPosition: Long, duration: Long) {
        // Only negative positions remove; zero is stored as a normal position.
        if (playPosition < 0) {
            removeRecord(target)
            return
        }
        val recorder = getRecorder(target)
        val id = target.id
        var info = recorder[id]
        if (info == null) {
            // Duration is set only when the record is created, so later calls never change it even
            // if they pass a different duration.
            info = LastUpdateInfo(id = target.id, duration = duration)
            recorder.put(id, info)
        }
        info.updateTimestamp = System.currentTimeMillis()
        info.playPosition = playPosition
    }

    /**
     * 保存数据到文件系统。
     */
    fun save(context: Context) {
        // Writes the whole map for every user, not just the current one.
        saveToFile(context, userRecords)
    }
}
