/*
 * Extends the virtual layout manager so that it works only with a MultiLayoutFinder, which it
 * stores and consults directly. setHelperFinder must be called with such a finder before the other
 * overrides do anything, because each one goes through multiLayoutFinder and returns quietly while
 * it is null. runAdjustLayout passes the range from d() to m() to every matching helper. Adapter
 * changes are forwarded to the finder, and neighbour lookups index the finder's helper list.
 */
package com.alibaba.android.vlayout

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

@Suppress("MemberVisibilityCanBePrivate")
class MultiVirtualLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = VERTICAL,
    reverseLayout: Boolean = false
) : VirtualLayoutManager(context, orientation, reverseLayout) {

    private var multiLayoutFinder: MultiLayoutFinder? = null

    /**
     * Any finder that is not a MultiLayoutFinder is dropped: neither the superclass nor
     * multiLayoutFinder receives it, so the earlier finder stays in effect.
     */
    override fun setHelperFinder(finder: LayoutHelperFinder) {
        if (finder is MultiLayoutFinder) {
            super.setHelperFinder(finder)
            multiLayoutFinder = finder
        }
    }

    override fun runAdjustLayout() {
        val start = d()
        val end = m()
        // An exception from one helper is swallowed so that the helpers after it still run.
        multiLayoutFinder?.findLayoutHelpers(start..end)?.forEach {
            try {
                it.a(start, end, this)
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        // The superclass sees the change first, then the finder.
        multiLayoutFinder?.onAdapterChanged(oldAdapter, newAdapter)
    }

    /**
     * 查找与给定 LayoutHelper 相邻的非固定布局 LayoutHelper。
     */
    override fun findNeighbourNonfixLayoutHelper(
        layoutHelper: LayoutHelper?,
        isLayoutEnd: Boolean
    ): LayoutHelper? {
        layoutHelper ?: return null
        return multiLayoutFinder?.let {
            val range = layoutHelper.d()
            // With isLayoutEnd true and range.a() = 5, toPos is 4; with it false and range.b() =
            // 9, toPos is 10.
            val toPos = if (isLayoutEnd) range.a() - 1 else range.b() + 1
            val itemCount = it.getLayoutHelpers().lastIndex
            // An empty helper list gives lastIndex -1, so no position is in range and the result
            // is null.
            if (toPos !in 0..itemCount) {
                null
            } else {
                // The result is null when no helper is found at toPos or when f() is true for it.
                it.getLayoutHelper(toPos)?.takeUnless { it.f() }
            }
        }
    }
}
