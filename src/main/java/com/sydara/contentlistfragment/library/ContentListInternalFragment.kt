/*
 * Keeps a RecyclerView list fragment's loading in step with its pull-to-refresh control, its
 * scroll-driven load-more and its placeholder. refresh picks a feedback refresh (state 1) or a
 * load-more (state 2) and hands on to the base class. onLoadFinished, also reached through
 * onLoadFailed, resets the state to 0 and replays a feedback refresh queued during the load. It
 * then shows either the list or the placeholder's error or empty view. The RecyclerView and the
 * adapter observer exist only between onViewCreated and onDestroyView.
 */
package com.sydara.contentlistfragment.library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sydara.contentlistfragment.util.RecyclerViewAdapterDataObserver
import com.sydara.contentlistfragment.util.RecyclerViewScrollLoadMoreListener
import com.torleren.util.kotlin.isNullOrEmpty

/**
 * 有懒加载功能的内容列表Fragment。
 */
abstract class ContentListInternalFragment<Config : ContentListInternalFragment.ContentListConfig<*>> : BaseLazyLoadFragment<Config>() {

    private val tag = "KW_ContentListInternalF"

    /**
     * 内容列表RecyclerView，由[onViewCreated]赋值，[onDestroyView]时置空。
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 列表项变更观察者。
     */
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    /**
     * 加载状态：0为空闲，1为带反馈的刷新，2为加载更多。
     */
    var loadState = 0
        set(value) {
            // Each state change also goes to the load-more listener as its loadBlocker, so the
            // listener sees whether a load is running.
            field = value
            loadMoreListener?.loadBlocker = value
            //加载更多时禁用下拉刷新
            swipeRefresh?.isEnabled = value != 2
        }

    /**
     * 内容加载更多监听器，只在[ContentListConfig]设置了大于0的offset才生效。如果不生效则此项为null。
     */
    val loadMoreListener: RecyclerViewScrollLoadMoreListener? by lazy(LazyThreadSafetyMode.NONE) {
        // This runs on first access, so config.offset is read once and later offset changes are
        // not seen. With LazyThreadSafetyMode.NONE there is no locking, so first access must stay
        // on one thread.
        createLoadMoreListener()
    }

    /**
     * 加载中被要求的带反馈的刷新（如切换了筛选条件），在本次加载结束后执行。
     */
    private var refreshPending = false

    override fun onLoadFinished() {
        super.onLoadFinished()
        // The state is reset before the pending refresh is replayed. Otherwise refresh would still
        // see a running load and queue the request again.
        setLoadState(0)//无论什么形式的刷新结束，都重置加载状态。
        if (refreshPending) {
            refreshPending = false
            refresh(true)
        }

        if (view == null) return//如果视图被销毁则直接返回。
        val recyclerView = recyclerView ?: return
        val placeholder = placeholder
        // With no placeholder, the list is always shown, even when it is empty.
        if (placeholder == null) {
            if (recyclerView.visibility != View.VISIBLE) {
                recyclerView.visibility = View.VISIBLE
            }
        } else if (recyclerView.adapter == null) {
            placeholder.showError()
            recyclerView.visibility = View.GONE
            placeholder.show()
        } else if (recyclerView.adapter.isNullOrEmpty) {
            placeholder.showEmpty()
            recyclerView.visibility = View.GONE
            placeholder.show()
            // The pull gesture is turned off so it does not compete with taps on the clickable
            // empty view.
            if (config.emptyContentClickable) {
                swipeRefresh?.isEnabled = false
            }
        } else {
            recyclerView.visibility = View.VISIBLE
            placeholder.hide()
        }
    }


    private fun noop() {//do nothing
    }

    /**
     * 显示列表内容。
     */
    override fun refresh(isFeedback: Boolean) {
        val recyclerView = recyclerView ?: return
        // Only one load runs at a time; a feedback refresh asked for while loading runs after it.
        if (loadState != 0) {
            // Example: during a load-more (state 2), refresh(true) sets the flag and a later
            // refresh(false) keeps it set. A refresh(false) alone while loading is dropped.
            refreshPending = refreshPending || isFeedback
            return
        }
        // Example: refresh(false) on an empty adapter gives canPull true, so state 1 and
        // super.refresh(true). A first load is therefore always a feedback refresh.
        val canPull = isFeedback || recyclerView.adapter.isNullOrEmpty
        //可下拉刷新时为带反馈的刷新，否则为加载更多
        setLoadState(if (canPull) 1 else 2)
        super.refresh(canPull)
    }

    /**
     * 创建加载更多功能。
     */
    open fun createLoadMoreListener(): RecyclerViewScrollLoadMoreListener? = if (config.offset > 0) RecyclerViewScrollLoadMoreListener(true, 0, config.offset) {
        refresh(false)
    } else null

    /**
     * 获取内容列表RecyclerView，视图销毁后调用会抛出异常。
     */
    fun getRecyclerView(): RecyclerView = recyclerView!!

    /**
     * 当数据加载失败时调用。
     */
    fun onLoadFailed(t: Throwable) {
        // Failure takes the same finishing path, so the placeholder shows the error or empty view
        // and the load state is cleared.
        onLoadFinished()
    }

    /**
     * 是否允许列表视图观察数据项变更。
     */
    fun setAdapterObserverEnabled(enabled: Boolean) {
        val recyclerView = recyclerView ?: return
        val adapter = recyclerView.adapter ?: return
        if (enabled) {
            // The observer is unregistered first, because registering it twice on an adapter
            // throws IllegalStateException.
            setAdapterObserverEnabled(false)//先禁止
            // adapterDataObserver is null when there is no placeholder, so nothing is registered
            // in that case.
            adapterDataObserver?.apply { adapter.registerAdapterDataObserver(this) }//再添加
        } else {
            adapterDataObserver?.apply {
                try {
                    adapter.unregisterAdapterDataObserver(this)
                } catch (e: IllegalStateException) {
                    //观察者未注册时会抛出此异常
                }
            }
        }
    }

    /**
     * 设置是否允许加载更多。
     */
    open fun setLoadMoreEnabled(enabled: Boolean) {
        val listener = loadMoreListener ?: return
        val recyclerView = recyclerView ?: return
        // The listener is removed before it is added, so it is attached at most once.
        recyclerView.removeOnScrollListener(listener)
        if (enabled) {
            recyclerView.addOnScrollListener(listener)
        }
    }

    /**
     * 更新加载状态。
     */
    @JvmName("updateLoadState")
    fun setLoadState(loadState: Int) {
        this.loadState = loadState
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_base_list, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The references are dropped so the destroyed view hierarchy is not kept alive; calls that
        // need recyclerView then return early or throw.
        recyclerView = null
        adapterDataObserver = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.baseList_recyclerView)
        val placeholder = placeholder
        if (placeholder != null) {
            // The observer is built only with a placeholder. It receives swipeRefresh only when
            // empty content is clickable.
            adapterDataObserver = RecyclerViewAdapterDataObserver(
                if (config.emptyContentClickable) swipeRefresh else null,
                recyclerView,
                placeholder
            )
        }
    }

    open class ContentListConfig<Cfg : BaseLazyLoadFragment.BaseLazyConfig<*>> : BaseLazyLoadFragment.BaseLazyConfig<Cfg>() {
        /**
         * 空数据提示空内容是否可点击，默认为true[emptyContentClickable]。
         * 前提条件是有placeholder支持。
         */
        var emptyContentClickable = true

        /**
         * 添加一个偏移量，即列表滑动提前多少行通知加载更多，默认为0[offset]。
         * 为0不启用加载更多功能，其他值大于0启用加载更多功能。值小于0无意义。
         */
        var offset = 0

        fun withOffset(offset: Int): Cfg {
            this.offset = offset
            // This unchecked cast holds only when a subclass passes its own type as Cfg.
            return this as Cfg
        }

        fun withEmptyContentClickable(emptyContentClickable: Boolean): Cfg {
            this.emptyContentClickable = emptyContentClickable
            return this as Cfg
        }
    }
}
