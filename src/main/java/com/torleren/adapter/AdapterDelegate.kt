/*
 * Wraps one inner RecyclerView adapter and forwards counts, ids, view types, holder creation,
 * binding and holder lifecycle calls to it, so subclasses can override single methods to change
 * how positions map. The inner adapter's change notifications reach this wrapper's own observers
 * through a data observer that is registered at construction, and subclasses choose that observer
 * by overriding createDataObserver. Holders arrive typed as the generic RecyclerView.ViewHolder
 * and are cast back to VH. The cast holds because onCreateViewHolder hands out holders made by the
 * inner adapter.
 */
package com.torleren.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * @param VH Inner ViewHolder.
 * @param Adapter Inner Adapter.
 */
open class AdapterDelegate<VH : RecyclerView.ViewHolder, Adapter : RecyclerView.Adapter<VH>>
constructor(
    private val innerAdapter: Adapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created while the base class is being constructed, so an override of createDataObserver runs
     * before the subclass's own fields are initialized and must not read them.
     */
    private val dataObserver: RecyclerView.AdapterDataObserver = createDataObserver()

    init {
        innerAdapter.registerAdapterDataObserver(dataObserver)
    }

    protected open fun createDataObserver(): RecyclerView.AdapterDataObserver = DelegateAdapterDataObserver(this)

    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<*>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int = innerAdapter.findRelativeAdapterPositionIn(innerAdapter, viewHolder, localPosition)

    fun getInnerAdapter(): Adapter = innerAdapter

    override fun getItemCount(): Int = innerAdapter.itemCount

    override fun getItemId(position: Int): Long = innerAdapter.getItemId(position)

    override fun getItemViewType(position: Int): Int = innerAdapter.getItemViewType(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onAttachedToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        innerAdapter.onBindViewHolder(holder as VH, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        innerAdapter.onCreateViewHolder(parent, viewType)

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        innerAdapter.onDetachedFromRecyclerView(recyclerView)
    }

    public override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        @Suppress("UNCHECKED_CAST")
        return innerAdapter.onFailedToRecycleView(holder as VH)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        innerAdapter.onViewAttachedToWindow(holder as VH)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        innerAdapter.onViewDetachedFromWindow(holder as VH)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        @Suppress("UNCHECKED_CAST")
        innerAdapter.onViewRecycled(holder as VH)
    }

    override fun setHasStableIds(hasStableIds: Boolean) {
        super.setHasStableIds(hasStableIds)
        // RecyclerView.Adapter.setHasStableIds throws while observers are registered, and this
        // wrapper's observer is registered on the inner adapter from construction on. It is
        // removed for the inner call and put back in finally, even if that call throws.
        innerAdapter.unregisterAdapterDataObserver(dataObserver)
        try {
            innerAdapter.setHasStableIds(hasStableIds)
        } finally {
            innerAdapter.registerAdapterDataObserver(dataObserver)
        }
    }

    override fun setStateRestorationPolicy(strategy: StateRestorationPolicy) {
        super.setStateRestorationPolicy(strategy)
        // Keeps the inner adapter on the same restoration policy as this wrapper.
        innerAdapter.stateRestorationPolicy = strategy
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        @Suppress("UNCHECKED_CAST")
        innerAdapter.onBindViewHolder(holder as VH, position, payloads)
    }
}
