/*
 * Layout helpers for wrapper adapters. onAttachedToRecyclerView forwards the attach call to the
 * inner adapter, then, for a GridLayoutManager, installs a span lookup that asks the caller's
 * spanSize function for each position. onViewAttachedToWindow makes a holder span every column in
 * a staggered grid; the caller decides which holders to pass.
 */
package com.torleren.adapter.zhy

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 包装适配器的布局辅助: 头部/尾部/状态视图在网格中占满一行。
 */
object WrapperUtils {

    /**
     * 转发给被包装的适配器, 并在网格布局中按[spanSize]决定每个位置的跨度。
     */
    fun onAttachedToRecyclerView(
        innerAdapter: RecyclerView.Adapter<*>,
        recyclerView: RecyclerView,
        spanSize: (GridLayoutManager, GridLayoutManager.SpanSizeLookup, Int) -> Int
    ) {
        innerAdapter.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Captured before it is replaced, so the caller's function can defer to the original
            // lookup for ordinary items.
            val oldLookup = layoutManager.spanSizeLookup
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = spanSize(layoutManager, oldLookup, position)
            }
            layoutManager.spanCount = layoutManager.spanCount
        }
    }

    /**
     * 瀑布流中让固定视图占满一行。
     */
    fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        val lp = holder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            // Only staggered-grid layout params have this flag; in other layouts the holder is
            // left unchanged.
            lp.isFullSpan = true
        }
    }
}
