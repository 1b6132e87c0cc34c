/*
 * Wraps an inner RecyclerView adapter so that header rows come before its items, footer rows come
 * after them, one trailing row follows the footers, and a single state row can replace everything
 * when the inner adapter is empty. Rows are laid out as headers, inner items, footers and then the
 * trailing row, and every call passed to the inner adapter first subtracts headerCount.
 * ViewCreator supplies each wrapper row's view, and these rows get a FixedViewHolder so that bind,
 * recycle and detach callbacks skip them. After a creator is toggled, notifyCreatorChanged must be
 * called so RecyclerView sees the row appear or vanish.
 */
package com.torleren.adapter.zhy

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView

import com.torleren.adapter.AdapterDelegate
import com.torleren.util.kotlin.isEmpty

@Suppress("LeakingThis")
abstract class AbsWrapperAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) :
    AdapterDelegate<RecyclerView.ViewHolder, RecyclerView.Adapter<RecyclerView.ViewHolder>>(
        adapter
    ) {

    /** 被包装的适配器 */
    val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder> get() = getInnerAdapter()

    companion object {
        // These two types sit just below Int.MAX_VALUE; onCreateViewHolder checks them before the
        // inner adapter, so an inner view type with the same value would get the trailing or state
        // creator.
        const val STATE_VIEW_TYPE = Int.MAX_VALUE - 1
        const val FOOTER_VIEW_TYPE = STATE_VIEW_TYPE - 1
        const val HEADER_TYPE_BASE = 100_000
        const val FOOTER_TYPE_BASE = 200_000
    }

    /**
     * layoutId 0 with a null view makes isValid false, so a creator left at this default shows no
     * row; createViewHolder throws if given it.
     */
    val emptyCreator = ViewCreator(0, null)

    /**
     * Keys are view types; SparseArrayCompat keeps keys sorted, so rows appear in ascending key
     * order, not insertion order.
     */
    val headers = SparseArrayCompat<ViewCreator>()
    val footers = SparseArrayCompat<ViewCreator>()

    var stateCreator = emptyCreator
    var footerCreator = emptyCreator

    val headerCount get() = headers.size()
    val footerCount get() = footers.size()

    /** 是否启用状态View */
    var stateEnabled = false

    /**
     * Wrapper rows have no inner position and return -1; other positions are shifted back by
     * headerCount.
     */
    override fun findRelativeAdapterPositionIn(
        adapter: RecyclerView.Adapter<*>,
        viewHolder: RecyclerView.ViewHolder,
        localPosition: Int
    ): Int {
        return if (viewHolder is FixedViewHolder) -1 else {
            super.findRelativeAdapterPositionIn(
                adapter,
                viewHolder,
                localPosition - headerCount
            )
        }
    }

    /**
     * With 2 headers, 5 items, 1 footer and a valid footerCreator, the count is 5+2+1+1=9. With an
     * empty inner adapter, a valid state creator gives 1, and stateEnabled false with an invalid
     * creator gives 0; stateEnabled true with an invalid creator falls through to the normal
     * count.
     */
    override fun getItemCount(): Int {
        //状态
        if (isInnerEmpty && (!stateEnabled || stateCreator.isValid)) {
            return if (stateCreator.isValid) 1 else 0
        }
        return adapter.itemCount + headerCount + footerCount + if (footerCreator.isValid) 1 else 0
    }

    override fun getItemId(position: Int): Long {
        // While the inner adapter is empty, isWrapperPosition is true for every position, so all
        // rows report NO_ID.
        return if (isWrapperPosition(position)) RecyclerView.NO_ID else super.getItemId(position)
    }

    override fun getItemViewType(position: Int): Int {
        //状态
        if (isInnerEmpty && (!stateEnabled || stateCreator.isValid)) return STATE_VIEW_TYPE

        return when {
            // For the 9-row example, positions 0–1 are headers, 2–6 map to inner 0–4, 7 is footer
            // index 0 and 8 is the trailing row.
            isHeaderPosition(position) -> headers.keyAt(position)
            isFooterPosition(position) -> footers.keyAt(position - headerCount - adapter.itemCount)
            isTrailingPosition(position) -> FOOTER_VIEW_TYPE
            else -> adapter.getItemViewType(position - headerCount)
        }
    }

    fun createViewHolder(creator: ViewCreator, parent: ViewGroup) = FixedViewHolder(
        when {
            // A non-zero layoutId wins over a given view, and it is inflated without attaching to
            // the parent; the enabled flag is not checked here.
            creator.layoutId != 0 -> LayoutInflater.from(parent.context)
                .inflate(creator.layoutId, parent, false)
            creator.view != null -> creator.view
            else -> throw IllegalArgumentException("无效的ViewCreator: $creator")
        }
    )

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) =
        WrapperUtils.onAttachedToRecyclerView(adapter, recyclerView) { gridLayoutManager, spanSizeLookup, position ->
            if (isWrapperPosition(position))
                // In a grid, every wrapper row spans the full width, while inner rows ask the
                // supplied lookup using their shifted position.
                gridLayoutManager.spanCount
            else spanSizeLookup.getSpanSize(position - headerCount)
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the payload overload is overridden here; wrapper rows have nothing to bind.
        if (holder !is FixedViewHolder)
            adapter.onBindViewHolder(holder, position - headerCount, payloads)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when {
        // Header keys are checked before footer keys, so a key present in both yields the header.
        headers.get(viewType) != null -> createViewHolder(headers[viewType]!!, parent)
        footers.get(viewType) != null -> createViewHolder(footers[viewType]!!, parent)
        viewType == FOOTER_VIEW_TYPE -> createViewHolder(footerCreator, parent)
        viewType == STATE_VIEW_TYPE -> createViewHolder(stateCreator, parent)
        else -> adapter.onCreateViewHolder(parent, viewType)
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) =
        if (holder is FixedViewHolder) false else super.onFailedToRecycleView(holder)

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is FixedViewHolder)
            WrapperUtils.onViewAttachedToWindow(holder)
        else adapter.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder !is FixedViewHolder) super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder !is FixedViewHolder) super.onViewRecycled(holder)
    }

    open val isInnerEmpty get() = adapter.isEmpty

    /** 判断是否是header部分 */
    fun isHeaderPosition(position: Int) =
        if (headers.isEmpty()) false else position < headerCount

    /** 判断是否是footer部分 */
    fun isFooterPosition(position: Int): Boolean {
        if (footers.isEmpty()) return false
        val base = headerCount + adapter.itemCount
        return position >= base && position < base + footerCount
    }

    /** 判断是否是最后一个ItemView的位置 */
    fun isTrailingPosition(position: Int) =
        if (!footerCreator.isValid) false else {
            // This has no upper bound: any position at or past headers, items and footers counts
            // as trailing once footerCreator is valid.
            position >= headerCount + adapter.itemCount + footerCount
        }

    /** 是否是包装Item */
    fun isWrapperPosition(position: Int) =
        isHeaderPosition(position) || isFooterPosition(position) || isTrailingPosition(position) || isInnerEmpty

    fun notifyCreatorChanged(creator: ViewCreator) {
        // With 2 headers and 5 items, footers.indexOfValue 0 maps to 7, and footerCreator maps to
        // 2+5+1=8; stateCreator and unknown creators return without notifying.
        val position = when {
            headers.containsValue(creator) -> headers.indexOfValue(creator)
            footers.containsValue(creator) -> headerCount + adapter.itemCount + footers.indexOfValue(
                creator
            )
            creator === footerCreator -> headerCount + adapter.itemCount + footerCount
            else -> return
        }
        // The creator must still be in headers or footers, or be footerCreator, so its slot can be
        // found.
        if (creator.isValid) notifyItemInserted(position) else notifyItemRemoved(position)
    }

}
