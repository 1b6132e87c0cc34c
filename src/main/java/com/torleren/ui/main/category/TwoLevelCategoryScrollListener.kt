/*
 * Slides two overlay views, a category bar and a sub-category bar, in step with a RecyclerView's
 * scrolling by moving their translationY between fully hidden (minus measured height) and 0. Both
 * start hidden after their first layout. Nothing moves while position is negative; once it holds
 * an adapter position, each scroll compares the first visible positions with it to pick which bar
 * moves and which way.
 */
package com.torleren.ui.main.category

import android.view.View
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 二级分类折叠与悬浮展开
 */
internal class TwoLevelCategoryScrollListener(
        mainRecyclerView: RecyclerView,
        private val category: View,
        private val subCategory: View,
) :
        RecyclerView.OnScrollListener() {

    private val layoutManager = mainRecyclerView.layoutManager as LinearLayoutManager
    var position = -1

    init {
        addLayoutListeners()
    }

    /**
     * Each listener removes itself on its first call, so only the first layout hides the bar and
     * later layouts keep the scroll-driven offset.
     */
    fun addLayoutListeners() {
        category.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // 调整为隐藏
                v.removeOnLayoutChangeListener(this)
                category.translationY = -category.measuredHeight.toFloat()
            }
        })
        subCategory.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                // 调整为隐藏
                v.removeOnLayoutChangeListener(this)
                subCategory.translationY = -subCategory.measuredHeight.toFloat()
            }
        })
    }

    /**
     * Positive dy lowers the bar into view: with height 180 and offset -180, dy 90 gives -130.
     * Int.MIN_VALUE or Int.MAX_VALUE snaps it fully hidden or shown, since the float sum is
     * clamped.
     */
    private fun scrollCategory(dy: Int) {
        val translationY = category.translationY
        val clamp =
                MathUtils.clamp(translationY + dy / 1.8f, -category.measuredHeight.toFloat(), 0f)
        if (translationY != clamp) category.translationY = clamp
    }

    /**
     * Sign is reversed from scrollCategory: positive dy hides this bar.
     */
    private fun scrollSubCategory(dy: Int) {
        val translationY = subCategory.translationY
        val clamp =
                MathUtils.clamp(translationY - dy / 1.8f,
                        -subCategory.measuredHeight.toFloat(),
                        0f)
        if (translationY != clamp) subCategory.translationY = clamp
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (position < 0) return

        // A zero dy, as RecyclerView reports after a layout pass, snaps both bars: the category
        // bar hides while position is at or past the first visible item and shows otherwise, and
        // the sub-category bar always hides.
        if (dy == 0) {
            scrollCategory(if (layoutManager.findFirstVisibleItemPosition() <= position) Int.MIN_VALUE else Int.MAX_VALUE)
            scrollSubCategory(Int.MAX_VALUE)
            return
        }

        val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        // 二级目录向下滚动时，二级目录编辑滚动
        val scrollCategory = firstCompletelyVisible > position + 1

        val inTop = layoutManager.findFirstVisibleItemPosition() <= position
        // 协调事件
        if (dy > 0 && scrollCategory) { // 向下滚动，联合处理二级目录+二级分类
            scrollCategory(dy)
        } else if (dy < 0 && inTop) { // 向上滚动，联合处理二级目录+二级分类
            scrollCategory(dy)
        }
        // With the category bar fully shown, the sub-category offset is first raised to at least
        // category height minus its own; e.g. heights 300 and 120 lift -300 to -180 before the
        // scroll reveals more.
        if (category.translationY == 0f && dy < 0) {
            // 在归属分类的高度以下，且向上滚动时 二级分类的转换高度为 mainTab 的高度
            val translationTop = subCategory.translationY
            val clamp =
                    MathUtils.clamp(translationTop,
                            -subCategory.measuredHeight.toFloat() + category.measuredHeight.toFloat(),
                            0f)

            if (translationTop != clamp) subCategory.translationY = clamp
            scrollSubCategory(dy)
        } else if (subCategory.let { it.translationY + it.measuredHeight } > 0F && dy > 0 && scrollCategory) {
            // 二级分类尚未完全隐藏时继续收起
            scrollSubCategory(dy)
        } else if (dy < 0 && inTop) {
            // While position is still visible, scrolling back hides the sub-category bar, as the
            // category bar is hidden above.
            scrollSubCategory(-dy)
        }
    }

}
