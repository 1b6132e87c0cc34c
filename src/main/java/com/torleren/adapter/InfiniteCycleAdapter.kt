/*
 * Makes a finite inner adapter appear endless. It reports Int.MAX_VALUE items whenever the inner
 * adapter has any, and maps positions back into the inner range with a remainder before asking for
 * ids, view types, relative positions or binds.
 */
package com.torleren.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * @param VH Inner ViewHolder.
 * @param Adapter Inner Adapter.
 */
class InfiniteCycleAdapter<VH : RecyclerView.ViewHolder, Adapter : RecyclerView.Adapter<VH>> constructor(
    innerAdapter: Adapter
) : AdapterDelegate<VH, Adapter>(innerAdapter) {

    // InfiniteCycleAdapter totalCount will be Integer.MAX_VALUE, if position-changed call notifyDataSetChanged to refresh UI.
    override fun createDataObserver(): RecyclerView.AdapterDataObserver = NotifyDataSetChangedDataObserver(this)

    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<*>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int = getInnerAdapter().findRelativeAdapterPositionIn(
        if (adapter === this) getInnerAdapter() else adapter,
        viewHolder,
        wrapPosition(localPosition)
    )

    override fun getItemCount(): Int = if (getInnerAdapter().itemCount == 0) 0 else Int.MAX_VALUE

    override fun getItemId(position: Int): Long = getInnerAdapter().getItemId(wrapPosition(position))

    override fun getItemViewType(position: Int): Int = getInnerAdapter().getItemViewType(wrapPosition(position))

    /**
     * Example: with 5 inner items, position 12 maps to 12 % 5 = 2. Call it only while the inner
     * adapter has items, because a remainder by zero throws ArithmeticException. getItemCount
     * returns 0 in that case, so RecyclerView asks for no positions.
     */
    fun wrapPosition(position: Int): Int = position % getInnerAdapter().itemCount

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        getInnerAdapter().onBindViewHolder(holder as VH, wrapPosition(position))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        getInnerAdapter().onBindViewHolder(holder as VH, wrapPosition(position), payloads)
    }
}
