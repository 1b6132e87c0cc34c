/*
 * Sets up a RecyclerView as a grid whose cells take their width and margins from the LayoutParams
 * stored for each item. The init block installs a GridLayoutManager whose span lookup reads each
 * item's spanSize. It also adds an item decoration that copies each view's marginInfo into its
 * offsets. Positions outside the item list get a full row, and items with no stored params fall
 * back to one span and zero margins.
 */
package com.torleren.util.recyclerview.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torleren.collection.RecyclerViewAdapterDataObserverMultiList
import com.torleren.util.LogDispatcher
import com.torleren.util.recyclerview.AbsLpRecyclerViewAdapter

abstract class AbsGridSpanRecyclerViewBinding<LP : AbsGridSpanRecyclerViewBinding.LayoutParams>(contentView: RecyclerView, val spanCount: Int, list: MutableList<Any> = RecyclerViewAdapterDataObserverMultiList()) : AbsLpRecyclerViewAdapter<LP>(contentView, list) {

    /**
     * All layoutParams should subclass from this LayoutParams
     */
    open class LayoutParams(val spanSize: Int, val marginInfo: Rect) : AbsLpRecyclerViewAdapter.LayoutParams()

    /**
     * Default params span the whole row (spanCount) with zero margins.
     */
    override fun createLayoutParams(): LP {
        return LayoutParams(spanCount, EMPTY_RECT) as LP
    }

    init {
        val layoutManager = object : GridLayoutManager(contentView.context, spanCount) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }

        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Positions before positionOffset or past the item list take the whole row. For
                // example, with positionOffset 1, three items and spanCount 4, positions 0 and 4
                // get 4, while position 2 reads list[1].
                return if (position < positionOffset || position >= positionOffset + list.size) {
                    layoutManager.spanCount
                } else {
                    val value = list[position - positionOffset]

                    // An item with no stored params takes a single span, and only that case is
                    // logged.
                    layoutParamsMap[value]?.spanSize ?: 1.also {
                        LogDispatcher.debug(TAG, "getSpanSize: $position $value layoutParams not found")
                    }
                }
            }
        }
        contentView.layoutManager = layoutManager

        contentView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(rect: Rect, view: View, recyclerView: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(rect, view, recyclerView, state)
                    // set copies the values, so the shared EMPTY_RECT itself is not changed; views
                    // without params get zero offsets.
                    rect.set(findLayoutParams(view)?.marginInfo ?: emptyRect)
                }
            }
        )
    }

    companion object Companion {
        private const val TAG = "KW_AbsSpanRecyclerViewB"

        /**
         * One zero-size Rect shared by the default params and by every alias below.
         */
        private val EMPTY_RECT = Rect()

        /**
         * 空外边距[Rect]
         */
        @JvmStatic
        val emptyRect: Rect get() = EMPTY_RECT

        /** 无外边距，同 [emptyRect] */
        @JvmStatic
        val NONE: Rect get() = EMPTY_RECT

        /** 占满整行、不修正外边距时用的外边距，同 [emptyRect] */
        @JvmStatic
        fun fillReviseSpan(): Rect = EMPTY_RECT

        /** 绑定只在主线程使用，其中的 lazy 属性不需同步 */
        @JvmStatic
        val lazyMode: LazyThreadSafetyMode get() = LazyThreadSafetyMode.NONE
    }
}
