/*
 * Keeps daily growth records in a JSON file, merges them with the stopwatch totals, uploads them
 * and builds growth history pages from the server summary plus local play records. On page 1,
 * fetchGrowthHistory calls loadRecords first, so merged records are sent before the summary is
 * requested. Concurrent loadRecords calls share one pending Deferred through cachedRecords.
 * mergeLocalRecords does the common work: it reads the file, folds today's totals into today's key
 * and drops empty days. uploadRecords only saves that merge back to the file.
 */
package com.torleren.module

import android.content.Context
import android.util.SparseArray
import androidx.collection.ArrayMap
import androidx.core.util.valueIterator
import com.torleren.base.app.AppServiceLocator
import com.torleren.bean.IdGetter
import com.torleren.bean.course.Course
import com.torleren.bean.findById
import com.torleren.bean.growth.EveryDayRecord
import com.torleren.bean.growth.Growth
import com.torleren.bean.growth.GrowthHistory
import com.torleren.bean.growth.NetList
import com.torleren.bean.growth.plus
import com.torleren.bean.video.VideoDetailInfo
import com.torleren.module.PlayRecordUtil.LastUpdateInfo
import com.torleren.retrofitUtil.awaitLocalContent
import com.torleren.retrofitUtil.ignoreError
import com.torleren.util.Stopwatch
import com.torleren.util.kotlin.DateFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.google.gson.reflect.TypeToken
import retrofit2.await

/**
 * 成长记录的本地缓存、合并与上传
 */
object LoginChecker : LocalJsonCache<Map<String, EveryDayRecord>>(
    GsonConverter<Map<String, EveryDayRecord>>(type = object : TypeToken<Map<String, EveryDayRecord>>() {}.type),
    "growthRecord.json"
) {

    // Key format for the record map; all merges on the same local day land on one key.
    private const val DATE_PATTERN = "yyyy-MM-dd"

    private const val TYPE_VIDEO = 1

    private const val TYPE_COURSE = 2

    private const val PAGE_SIZE = 10

    /**
     * 获取成长记录
     */
    suspend fun fetchGrowthHistory(
        context: Context,
        type: Int,
        page: Int
    ): GrowthHistory? {

        //执行成长记录合并
        if (page == 1) loadRecords(context)

        // The summary request runs alongside the detail request and is made only for page 1. A
        // null detail response makes the whole call return null, and a missing summary becomes an
        // empty Growth.
        return coroutineScope {
            //请求成长数据
            val historyAsync = async {
                if (page != 1) null
                else AppServiceLocator.userRecordApi.getGrowthHistory(type).awaitLocalContent()
            }
            val playRecordManager = PlayRecordUtil.getCurrentUserRecord()

            if (type == TYPE_VIDEO) {
                // 请求视频信息
                val lastUpdate = playRecordManager.videoRecorder.latestUpdates(Int.MAX_VALUE)
                val detailInfoList = AppServiceLocator.userRecordApi
                    .getVideoInfos(page, PAGE_SIZE, lastUpdate.joinIds())
                    .awaitLocalContent() ?: return@coroutineScope null

                // Items follow local newest-first order; ids missing from the response are dropped
                // by mapNotNull.
                GrowthHistory(
                    historyAsync.await()?.run { info } ?: Growth(),
                    emptyList(),
                    lastUpdate.mapNotNull { detailInfoList.list.findById(it.id) })
            } else if (type == TYPE_COURSE) {
                // 请求课程信息
                val lastUpdate = playRecordManager.courseRecorder.latestUpdates(Int.MAX_VALUE)
                val courseList = AppServiceLocator.userRecordApi
                    .getCourseInfos(page, PAGE_SIZE, lastUpdate.joinIds())
                    .awaitLocalContent() ?: return@coroutineScope null

                GrowthHistory(
                    historyAsync.await()?.run { info } ?: Growth(),
                    lastUpdate.mapNotNull { courseList.list.findById(it.id) },
                    emptyList()
                )
            } else {
                // Any type other than TYPE_VIDEO or TYPE_COURSE throws.
                throw IllegalArgumentException()
            }
        }

    }

    /**
     * 缓存记录
     */
    // 多个协程同时加载时，共用同一个异步任务
    @Volatile
    private var cachedRecords: Deferred<Map<String, EveryDayRecord>>? = null

    /**
     * 加载记录：合并本地记录并上传
     */
    suspend fun loadRecords(context: Context): Map<String, EveryDayRecord> {

        // The shared task runs in a scope built from the calling coroutine's context.
        val scope = CoroutineScope(coroutineContext)
        // Double-checked lock: a fast read of the volatile field, then a second check under the
        // lock, so only one task is started and later callers reuse it.
        val recordsTask = cachedRecords ?: synchronized(this) {
            cachedRecords ?: scope.async {
                mergeLocalRecords(context).run {
                    // An empty merge sends no request.
                    if (first.isEmpty()) return@async first

                    try {
                        val records = AppServiceLocator.gson.toJson(first)
                        // applyRecordDetail and clearCache run only when the response reports
                        // success. On failure neither runs, so the local file is left as it was.
                        AppServiceLocator.userRecordApi.recordGrowth(records).await().requestSuccess()
                            .also { if (it) StopwatchManager.applyRecordDetail(second) }

                            //清空本地数据
                            .also { if (it) clearCache(context) }
                    } catch (e: Throwable) {
                        // Failures are swallowed and the merged map is still returned.
                        e.ignoreError()
                        false
                    }
                    first
                }
            }.also { cachedRecords = it }
        }
        cachedRecords = recordsTask

        val result = recordsTask.await()
        // Cleared after completion so the next call starts a fresh merge instead of reusing this
        // result.
        cachedRecords = null

        return result
    }

    // Returns the merged per-day map, paired with the per-id stopwatch details grouped by class
    // from the same collectRecords call.
    private fun mergeLocalRecords(context: Context): Pair<Map<String, EveryDayRecord>, Map<Class<out IdGetter>, SparseArray<List<Stopwatch.StopwatchNode>>>> {
        // 本地数据
        val localDateRecords: Map<String, EveryDayRecord>? = loadFromFile(context)

        // Assigned once inside apply below, from the same collection that gives today's totals.
        val detailRecords: Map<Class<out IdGetter>, SparseArray<List<Stopwatch.StopwatchNode>>>

        // 本地数据与新数据合并
        val newDateRecords = (localDateRecords?.toMutableMap() ?: ArrayMap<String, EveryDayRecord>())
            .apply {

                // Today's fresh totals are added to any stored entry for today, which may be null.
                val (todayDateRecord, todayDetailRecords) = StopwatchManager.collectRecords()
                detailRecords = todayDetailRecords

                put(
                    todayKey(),
                    // 合并「今天」的记录
                    todayDateRecord + get(todayKey())
                )
            }.run {
                // 过滤掉空记录
                filterTo(ArrayMap<String, EveryDayRecord>(size)) { !it.value.isEmpty() }
            }

        return Pair(newDateRecords, detailRecords)
    }

    /**
     * 合并计时记录并保存到本地，等待上传
     */
    fun uploadRecords(context: Context) {
        // Nothing is sent here; the merged map replaces the file contents so a later loadRecords
        // uploads it.
        val mergeResult = mergeLocalRecords(context)
        // 要上传的数据备份起来
        saveToFile(context, mergeResult.first)
    }

    /**
     * @return 当日的key
     */
    private fun todayKey(): String {
        return DateFormatter.formatTime(System.currentTimeMillis(), DATE_PATTERN)
    }

    /**
     * 按更新时间倒序取前n个元素
     */
    private fun SparseArray<LastUpdateInfo>.latestUpdates(number: Int): List<LastUpdateInfo> {
        // Example: timestamps 5, 9, 2 sort to 9, 5, 2, and a number of 2 keeps 9 and 5.
        return ArrayList<LastUpdateInfo>(size()).apply {
            valueIterator().asSequence().toCollection(this)
            if (size > 1) this.sortWith(UpdateTimeComparator())
        }.run {
            if (size > number) subList(0, number) else this
        }
    }

    /**
     * 更新时间比较器（倒序）
     */
    private class UpdateTimeComparator : Comparator<LastUpdateInfo> {
        override fun compare(left: LastUpdateInfo?, right: LastUpdateInfo?): Int {
            // The arguments are swapped to sort in descending order; both are assumed non-null.
            return compareValues(right!!.updateTimestamp, left!!.updateTimestamp)
        }
    }

    /**
     * ID字符串的映射器
     */
    private object IdStringMapper : (LastUpdateInfo) -> CharSequence {
        override fun invoke(it: LastUpdateInfo): CharSequence = it.id.toString()
    }

    /**
     * 拼接Id
     */
    private fun List<LastUpdateInfo>?.joinIds(): String? {
        // A null list gives null; ids 3 and 7 give "3,7".
        return this?.joinToString(",", transform = IdStringMapper)
    }

}
