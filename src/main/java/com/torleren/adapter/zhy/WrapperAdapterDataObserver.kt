/*
 * Passes change notifications on to the wrapping adapter, adding headerCount to each position so
 * the ranges land after the header rows. Whenever adapter.checkStateChanged() returns true, a full
 * notifyDataSetChanged replaces the ranged notice. A move of more than one item also becomes a
 * full refresh, because notifyItemMoved shifts a single item.
 */
package com.torleren.adapter.zhy

import androidx.recyclerview.widget.RecyclerView

class WrapperAdapterDataObserver(val adapter: WrapperAdapter) : RecyclerView.AdapterDataObserver() {

    fun notifyIfStateChanged() = if (adapter.checkStateChanged()) {
        adapter.notifyDataSetChanged()
        true
    } else false

    override fun onChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        if (notifyIfStateChanged()) return
        adapter.notifyItemRangeChanged(positionStart + adapter.headerCount, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        if (notifyIfStateChanged()) return
        adapter.notifyItemRangeChanged(positionStart + adapter.headerCount, itemCount, payload)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if (notifyIfStateChanged()) return
        adapter.notifyItemRangeInserted(positionStart + adapter.headerCount, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        if (notifyIfStateChanged()) return
        if (itemCount == 1) {
            // With 2 headers, moving inner 0 to 3 becomes 2 to 5.
            adapter.notifyItemMoved(fromPosition + adapter.headerCount, toPosition + adapter.headerCount)
        } else adapter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if (notifyIfStateChanged()) return
        adapter.notifyItemRangeRemoved(positionStart + adapter.headerCount, itemCount)
    }
}
