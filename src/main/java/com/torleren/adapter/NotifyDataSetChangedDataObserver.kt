/*
 * Turns each full or range change reported by an observed adapter, whatever its range or payload,
 * into a notifyDataSetChanged on the given adapter. It suits wrappers whose positions do not match
 * the observed adapter's one to one. Range payloads are not passed on.
 */
package com.torleren.adapter

import androidx.recyclerview.widget.RecyclerView

class NotifyDataSetChangedDataObserver(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        adapter.notifyDataSetChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        adapter.notifyDataSetChanged()
    }
}
