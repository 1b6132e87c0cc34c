package com.torleren.ui.liveTopic

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps [horizontal] px at the left and right of every item and [vertical] px above each item and
 * below the last one.
 */
class SpacingDecoration(private val horizontal: Int, private val vertical: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = (parent.adapter?.itemCount ?: 0) - 1
        outRect.set(horizontal, vertical, horizontal, if (position == last) vertical else 0)
    }

    companion object {
        @JvmStatic
        fun apply(recyclerView: RecyclerView, horizontal: Int, vertical: Int) {
            recyclerView.addItemDecoration(SpacingDecoration(horizontal, vertical))
        }
    }
}
