/*
 * Adds adapter emptiness checks and RecyclerView scroll helpers. The smooth-scroll functions first
 * call scrollNearVisible, which reads the visible position range from the layout manager and jumps
 * close to the target when it is off screen. A LinearSmoothScroller then animates the rest, so a
 * long list is not scrolled item by item.
 */
@file:JvmName("RecyclerViewKt")

package com.torleren.util.kotlin

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager

inline val RecyclerView.Adapter<*>.isEmpty: Boolean
    get() = itemCount == 0

/**
 * True for a null adapter as well as for one with zero items.
 */
inline val RecyclerView.Adapter<*>?.isNullOrEmpty: Boolean
    get() = this == null || isEmpty

/**
 * 目标位置不在可见范围内时，先直接跳到目标附近的位置
 * @param view RecyclerView
 * @param position Int
 * @param count 跳到距离目标多少项的位置
 */
@Suppress("NAME_SHADOWING")
fun scrollNearVisible(view: RecyclerView, position: Int, count: Int = 5) {
    //当前已经显示在页面上的最后的一个Item的位置
    val lastItem: Int
    //当前页面上的第一个Item的位置
    val firstItem: Int
    // Without a layout manager nothing is measured or scrolled.
    val layoutManager = view.layoutManager ?: return
    val range = when (layoutManager) {
        is LinearLayoutManager -> {
            firstItem = layoutManager.findFirstVisibleItemPosition()
            lastItem = layoutManager.findLastVisibleItemPosition()
            IntRange(firstItem, lastItem)
        }
        is GridLayoutManager -> {
            firstItem = layoutManager.findFirstVisibleItemPosition()
            //得到最后可见的position
            lastItem = layoutManager.findLastVisibleItemPosition()
            IntRange(firstItem, lastItem)
        }
        is StaggeredGridLayoutManager -> {
            val positions = IntArray(layoutManager.spanCount)
            layoutManager.findFirstVisibleItemPositions(positions)
            // Takes the first span's first visible position and, below, the last span's last
            // visible position; a zero span count falls back to 0 and Int.MAX_VALUE.
            val firstFirstItem = positions.firstOrNull() ?: 0
            positions.fill(Int.MAX_VALUE)
            layoutManager.findLastVisibleItemPositions(positions)
            val lastLastItem = positions.lastOrNull() ?: Int.MAX_VALUE
            IntRange(firstFirstItem, lastLastItem)
        }
        is FlexboxLayoutManager -> {
            firstItem = layoutManager.findFirstVisibleItemPosition()
            lastItem = layoutManager.findLastVisibleItemPosition()
            IntRange(firstItem, lastItem)
        }
        else -> {
            // Other layout managers are queried by reflection for the two visible-position
            // methods.
            try {
                val clazz = layoutManager.javaClass
                val firstItem =
                    clazz.getMethod("findFirstVisibleItemPosition").invoke(layoutManager) as Int
                val lastItem =
                    clazz.getMethod("findLastVisibleItemPosition").invoke(layoutManager) as Int
                IntRange(firstItem, lastItem)
            } catch (ignore: Exception) {
                // When reflection fails the range covers every non-negative position, so the else
                // branch below returns and no jump happens.
                IntRange(0, Int.MAX_VALUE)
            }
        }
    }
    // With visible 10..20 and count 5: position 3 gives min(8, 10) = 8, so it jumps to 8; position
    // 40 gives max(35, 20) = 35; position 7 gives 10, which is visible, so there is no jump;
    // position 15 returns at once.
    val target = when {
        //第一种可能:跳转位置在第一个可见位置之前
        position < range.first -> Math.min(position + count, range.first)
        //第二种可能:跳转位置在最后可见项之后
        position > range.last -> Math.max(position - count, range.last)
        //第三种可能:跳转位置在第一个可见项之后，且在最后可见项之前(不会滑动)
        else -> return //直接返回
    }
    //实现第一种可能和第二种可能：不在可见范围内时先直接跳过去
    if (!(target in range)) {
        // Jumps without animation, leaving count items for the smooth scroll to cover.
        view.scrollToPosition(target)
    }
}

fun smoothScrollTo(view: RecyclerView, position: Int) {
    // Must run before the smooth scroll starts, so the animation begins near the target.
    scrollNearVisible(view, position)
    val smoothScroller = object : LinearSmoothScroller(view.context) {
        // Only the vertical preference is overridden; horizontal scrolling keeps the default snap.
        override fun getVerticalSnapPreference(): Int {
            // 目标项滚动到与顶部对齐
            return SNAP_TO_START
        }
    }.apply {
        targetPosition = position
    }
    view.layoutManager?.startSmoothScroll(smoothScroller)
}

fun smoothScrollToTop(view: RecyclerView) {
    smoothScrollTo(view, 0)
}

/** Like [smoothScrollTo], but brings the item at [position] to the middle of [view]. */
fun smoothScrollToCenter(view: RecyclerView, position: Int) {
    scrollNearVisible(view, position)
    val smoothScroller = object : LinearSmoothScroller(view.context) {
        // Returns the shift that puts the view's centre on the box's centre; box 0..1000 and view
        // 1200..1400 give 500 - 1300 = -800.
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
            (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2
    }.apply {
        targetPosition = position
    }
    view.layoutManager?.startSmoothScroll(smoothScroller)
}
