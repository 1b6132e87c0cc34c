/*
 * Wraps an existing RecyclerView adapter so callers can add header views, footer views, a
 * load-more view and an empty-state view around its items. Each extra view is held as a
 * ViewCreator built from a layout id or a ready View. Every setter ends in notifyDataSetChanged,
 * so positions and view types are rebuilt after each change. Binding the trailing position calls
 * the load-more listener when autoLoadMore is on and the inner list is either non-empty or
 * stateEnabled is set. checkStateChanged remembers the inner list's emptiness between calls.
 */
package com.torleren.adapter.zhy

import android.view.View
import com.sydara.contentlistfragment.library.BaseLazyLoadFragment
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * 给列表加上头部、尾部和"加载更多"视图的包装适配器。
 * 加载更多视图被绑定(滑到列表底部)时, 若开启了自动加载则回调[setOnLoadMoreListener]设置的监听。
 */
open class WrapperAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) : AbsWrapperAdapter(adapter) {

    /**
     * Called with this wrapper when onBindViewHolder's conditions hold; while null, reaching the
     * end loads nothing.
     */
    private var onLoadMoreListener: ((WrapperAdapter) -> Unit)? = null

    /**
     * When false, binding the trailing position never calls the listener, whatever the other
     * conditions.
     */
    private var autoLoadMore = true

    /**
     * Kept apart from footerCreator so a load-more view set later by setLoadMoreView starts with
     * the last flag given.
     */
    private var loadMoreEnabled = true

    /**
     * Null until the first checkStateChanged, so that first call always reports a change, since
     * null differs from both true and false.
     */
    private var lastInnerEmpty: Boolean? = null

    override fun createDataObserver(): RecyclerView.AdapterDataObserver = WrapperAdapterDataObserver(this)

    /**
     * 被包装列表是否在空与非空之间变化过(变化时需要整体刷新)。
     */
    fun checkStateChanged(): Boolean {
        // Example: the inner list goes from 0 items to 3, so last was true and now is false, which
        // returns true; a second call with no change returns false.
        val empty = isInnerEmpty
        val changed = lastInnerEmpty != empty
        lastInnerEmpty = empty
        return changed
    }

    fun setOnLoadMoreListener(listener: ((WrapperAdapter) -> Unit)?) {
        onLoadMoreListener = listener
    }

    /** 加载更多视图出现时是否自动回调加载 */
    fun setAutoLoadMore(auto: Boolean) {
        autoLoadMore = auto
    }

    @JvmOverloads
    fun setLoadMoreView(@LayoutRes layoutId: Int, view: View? = null) {
        // The new view copies loadMoreEnabled, so calling setLoadMoreEnabled(false) before setting
        // the view still hides it.
        footerCreator = ViewCreator(layoutId, view).also { it.enabled = loadMoreEnabled }
        notifyDataSetChanged()
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        loadMoreEnabled = enabled
        // Refreshes only on an actual change, so repeated calls with the same value cause no full
        // rebind.
        if (footerCreator.enabled != enabled) {
            footerCreator.enabled = enabled
            notifyDataSetChanged()
        }
    }

    fun setLoadMoreVisible(visible: Boolean) = setLoadMoreEnabled(visible)

    /** 被包装列表为空时显示的状态视图: 布局或现成的视图 */
    @JvmOverloads
    fun setEmptyView(@LayoutRes layoutId: Int = 0, emptyView: View? = null) {
        (emptyView as? BaseLazyLoadFragment.StatusView)?.showEmpty()
        stateCreator = ViewCreator(layoutId, emptyView)
        // Setting stateEnabled also lets the load-more listener fire while the inner list is empty
        // (see onBindViewHolder).
        stateEnabled = true
        notifyDataSetChanged()
    }

    /**
     * Index headerCount equals the current header count, so the view is appended last.
     */
    fun addHeaderView(view: View) = addHeaderView(headerCount, view)

    /**
     * 在[index]处加入头部视图(超出范围时加到最后)。
     */
    fun addHeaderView(index: Int, view: View) {
        // Headers are keyed by view type HEADER_TYPE_BASE + index, so an insertion rebuilds the
        // whole map. The creators are copied in order, the new one is inserted, then all are
        // re-keyed. Example: with headers A and B and index 1, the order becomes A, new, B with
        // types BASE+0, BASE+1 and BASE+2.
        val creators = (0 until headerCount).map { headers.valueAt(it) }.toMutableList()
        // coerceIn clamps the index: with two headers, -3 inserts first and 10 inserts last.
        creators.add(index.coerceIn(0, creators.size), ViewCreator(0, view))
        headers.clear()
        creators.forEachIndexed { i, c -> headers.put(HEADER_TYPE_BASE + i, c) }
        notifyDataSetChanged()
    }

    fun addFooter(view: View) = addFootView(0, view)

    /**
     * 加载更多视图(布局), 列表为空时也与头部一起显示, 绑定即加载第一页(聊天室的"更多"一行)。
     */
    fun addFooterLayout(@LayoutRes layoutId: Int) {
        stateEnabled = true
        setLoadMoreView(layoutId)
    }

    /** 加入尾部视图: 布局或现成的视图 */
    fun addFootView(@LayoutRes layoutId: Int, view: View?) {
        // The key FOOTER_TYPE_BASE + footerCount gives each new footer the next free view type.
        footers.put(FOOTER_TYPE_BASE + footerCount, ViewCreator(layoutId, view))
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Sends the two-argument bind through the payload version with an empty list, so the
        // load-more check runs for both.
        onBindViewHolder(holder, position, mutableListOf<Any>())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        // Example: the inner list is empty and addFooterLayout has set stateEnabled, so binding
        // that row still fires the listener; with stateEnabled false an empty list loads nothing.
        if (autoLoadMore && isTrailingPosition(position) && (!isInnerEmpty || stateEnabled)) {
            onLoadMoreListener?.invoke(this)
        }
    }
}

/**
 * 用[WrapperAdapter]包装此适配器。
 */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.Adapter<*>.wrap(): WrapperAdapter = WrapperAdapter(this as RecyclerView.Adapter<RecyclerView.ViewHolder>)
