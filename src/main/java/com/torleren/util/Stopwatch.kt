/*
 * Records intervals in uptime milliseconds in a list guarded by the instance lock. start appends
 * an open interval and stop closes only the newest one. collectNodes prunes invalid intervals and
 * returns the closed ones sorted by start. With allowTrim it also merges overlapping intervals,
 * editing the stored nodes, so later snapshots sum the merged spans.
 */
package com.torleren.util

import android.os.SystemClock
import androidx.annotation.IntRange
import java.util.LinkedList

/**
 * 一个计时器。跟踪多个计时，及其起始时间和结束时间。
 * [allowTrim] 为 true 时，收集时合并相互重叠的计时。
 */
class Stopwatch(val allowTrim: Boolean) {

    /**
     * 起始列表
     */
    private val nodes = LinkedList<StopwatchNode>()

    /**
     * 开始一个计时，可选传入起始时间。
     */
    @Synchronized
    fun start(@IntRange(from = 0) time: Long = SystemClock.uptimeMillis()) {
        nodes.add(StopwatchNode(time))
    }

    /**
     * 若最后一个计时尚未结束，则以[time]结束它。
     */
    @Synchronized
    fun stop(@IntRange(from = 0) time: Long = SystemClock.uptimeMillis()) {
        if (nodes.isEmpty()) return
        // Only the newest node is closed; if it is already closed, stop does nothing even when
        // older nodes are still open.
        nodes.last().apply { if (end == -1L) end = time }
    }

    @Synchronized
    fun removeAll(list: List<StopwatchNode>) {
        nodes.removeAll(list)
    }

    fun isEmpty(): Boolean {
        // Prunes invalid nodes first; open nodes still count, so this returns false while any
        // remain.
        collectNodes()
        return nodes.isEmpty()
    }

    /**
     * 获取当前快照
     *
     * @return Pair(总计时，快照)
     */
    val snapshot: Pair<Long, List<StopwatchNode>>
        get() {
            val snapshot = collectNodes()
            // For example, closed nodes (0,10) and (5,20) merge to (0,20) with allowTrim, giving a
            // total of 20; without allowTrim the total is 25.
            return Pair(snapshot.sumOf { it.end - it.start }, snapshot)
        }

    /**
     * 清理不合法的计时，返回已结束的计时（按起始时间排序）；[allowTrim] 时合并重叠的计时。
     */
    @Synchronized
    fun collectNodes(): List<StopwatchNode> {
        if (nodes.isEmpty()) return emptyList()

        // 移除不合法的Node
        nodes.removeAll { it.start < 0 || (it.end > 0L && it.start >= it.end) }
        // Open nodes (end -1) are left out of the result but stay in nodes.
        val tmp = nodes.filter { it.end >= 0L }.toMutableList()
        if (tmp.isEmpty()) return emptyList()

        tmp.sort()

        if (!allowTrim) return tmp

        // 移除需要被合并的多余节点
        for (i in tmp.size - 2 downTo 0) {
            val current = tmp[i]
            val next = tmp[i + 1]

            when {
                // next 的起始落在 current 内
                current.contains(next.start) -> {
                    // tmp holds the same objects as nodes, so this extension persists for later
                    // calls.
                    if (!current.contains(next.end)) current.end = next.end   // 延展End
                    tmp.remove(next)
                    nodes.remove(next)
                }
                // current 的起始落在 next 内
                next.contains(current.start) -> {
                    if (!next.contains(current.end)) next.end = current.end   // 延展End
                    tmp.remove(current)
                    nodes.remove(current)
                }
            }
        }

        return tmp
    }

    /**
     * 每个计时对象。数据存储类。
     * @property start 起始时间。不可变。
     * @property end 结束时间，默认 -1 表示未结束。
     */
    data class StopwatchNode(
            override val start: Long,
            var end: Long = -1L
    ) : Comparable<StopwatchNode>, ClosedRange<Long> {

        /**
         * Because end is inclusive, intervals that only touch, like (0,10) and (10,15), are merged
         * into (0,15).
         */
        override val endInclusive: Long
            get() = end

        /**
         * 按「起始」从小到大排序。
         */
        override fun compareTo(other: StopwatchNode): Int = start.compareTo(other.start)

        override fun toString() = "Node(start=${start}, end=${end})"
    }

    override fun toString() = "Stopwatch(data=$nodes)"
}
