/*
 * Relays change events from an observed adapter to the adapter given here as notify calls with the
 * same start positions. A wrapping adapter's own observers, such as its RecyclerView, then update
 * when the wrapped adapter changes. Range payloads are passed on unchanged.
 */
package com.torleren.adapter

import androidx.recyclerview.widget.RecyclerView

class DelegateAdapterDataObserver(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeChanged(positionStart, itemCount)
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeInserted(positionStart, itemCount)
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount)
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payload)
    }
}
