package com.torleren.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Tells when the list has scrolled past a position: "out of index" while the first visible item
 * lies beyond [targetPosition] (by default [scrollPosition]). Reports only changes, through
 * [onOutOfIndexChanged] and [onPositionOutOfIndex]. A negative target reports nothing.
 */
abstract class RecyclerViewScrollPositionOutOfIndexListener : RecyclerView.OnScrollListener() {

    /** The watched position; -1 watches none. */
    open var scrollPosition: Int = -1

    private var outOfIndex: Boolean? = null

    open fun targetPosition(): Int = scrollPosition

    open fun onOutOfIndexChanged(isShow: Boolean) {}

    open fun onPositionOutOfIndex(outOfIndex: Boolean) {}

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val target = targetPosition()
        if (target < 0) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        val out = first > target
        if (out != outOfIndex) {
            outOfIndex = out
            onOutOfIndexChanged(out)
            onPositionOutOfIndex(out)
        }
    }
}
