/*
 * A paged list fragment that keeps every loaded item in one list and wraps the caller's adapter in
 * a WrapperAdapter, whose footer asks for the next page. loadListData builds the request from the
 * current items: the first item's key and page 1 on refresh, or the last item's key and a computed
 * page on load-more. It hands that request to the subclass's fetchPage together with
 * resultCallback. loadResult then appends, prepends, replaces or diffs the new items, depending on
 * the load state (1 refresh, 2 load-more) and the config. onItemsLoaded finally decides from the
 * page size whether more pages may follow.
 */
package com.sydara.contentlistfragment.library;

import android.annotation.SuppressLint;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.util.UpdateCallBack;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.util.AppTaskExecutor;
import com.torleren.util.LogDispatcher;
import com.torleren.util.kotlin.RecyclerViewKt;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import com.torleren.adapter.zhy.WrapperAdapterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseContentListOldApiFragment<Bean> extends ContentListInternalOldApiFragment<BaseContentListOldApiFragment.OldApiListConfig> {
    public static final String TAG2 = "KW_BaseContentListF";

    /**
     * 计算diff结果(检测移动)
     */
    public static DiffUtil.DiffResult calculateDiff(DiffUtil.Callback cb) {
        // Passing true makes DiffUtil also detect moved items, so moves are dispatched as moves
        // rather than as a remove and an insert.
        return DiffUtil.calculateDiff(cb, true);
    }

    public static class OldApiListConfig extends ContentListInternalFragment.ContentListConfig<OldApiListConfig> {
        /**
         * 分页大小, 0表示不分页
         */
        public int pageSize = 20;

        /**
         * 是否使用DiffUtil
         */
        public boolean useDiffUtil = false;

        /**
         * 插入数据时是否使用update animation
         */
        public boolean insertAnimated = true;

        /**
         * 是否开启自动加载更多, 默认开启
         */
        public boolean loadMoreEnabled = true;

        /**
         * {@link #loadMoreEnabled} == true时生效, 加载更多布局
         */
        @LayoutRes
        public int loadMoreLayout = R.layout.item_loadmore;

        /**
         * @param pageSize     分页大小, 0表示不分页
         */
        public final OldApiListConfig setPageSize(@IntRange(from = 0) int pageSize) {
            this.pageSize = pageSize;
            // A page size of 0 also turns load-more off in this config, but setting a nonzero size
            // later does not turn it back on.
            if (pageSize == 0) {
                setLoadMoreEnabled(false);
            }
            return this;
        }

        /**
         * 刷新时是否使用DiffUtil
         */
        public final OldApiListConfig setUseDiffUtil(boolean useDiffUtil) {
            this.useDiffUtil = useDiffUtil;
            return this;
        }

        /**
         * 是否开启自动加载更多
         */
        public final OldApiListConfig setLoadMoreEnabled(boolean loadMoreEnabled) {
            this.loadMoreEnabled = loadMoreEnabled;
            return this;
        }

        /**
         * @param loadMoreLayout {@link #loadMoreEnabled} == true时生效, 加载更多布局
         */
        public final OldApiListConfig setLoadMoreLayout(@LayoutRes int loadMoreLayout) {
            this.loadMoreLayout = loadMoreLayout;
            return this;
        }

        /**
         * 插入数据时是否使用update animation
         */
        public final OldApiListConfig setInsertAnimated(boolean insertAnimated) {
            this.insertAnimated = insertAnimated;
            return this;
        }
    }

    /**
     * 已加载的数据
     */
    public final List<Bean> items = new ArrayList<>(getConfig().pageSize);

    /**
     * This is the runtime load-more switch, kept apart from the config flag. It is read from
     * getConfig() while the object is being constructed, as the initial capacity of items is, so
     * the config is built at construction time.
     */
    public boolean loadMoreEnabled = getConfig().loadMoreEnabled;

    @Nullable
    public WrapperAdapter wrapperAdapter;
    @Nullable
    public RecyclerView.Adapter<?> adapter;

    /**
     * 当前页加载成功时
     */
    @CallSuper
    public void onItemsLoaded(int itemCount) {
        // 当加载更多时, 如果返回数量与分页数量不一致, 则禁止下次加载更多.
        if (getLoadState() == 2 && itemCount != getConfig().pageSize && getConfig().pageSize != 0) {
            // Only applies when pageSize is nonzero. With pageSize 20, a load-more that returns 7
            // items turns load-more off, while one that returns 20 leaves it on. A refresh that
            // returns a full page of 20 turns it back on, but only if the config allows load-more.
            // A refresh returning 0 items matches neither branch.
            setLoadMoreEnabled(false);
        } else if (getLoadState() == 1 && getConfig().loadMoreEnabled && itemCount == getConfig().pageSize && getConfig().pageSize != 0) {
            // 刷新时返回满页数据, 重新开启加载更多
            setLoadMoreEnabled(true);
        }
        // The superclass's completion handling runs only after the load-more decision has been
        // made.
        super.onLoadFinished();
    }

    @Override
    @Deprecated
    @SuppressLint("MissingSuperCall")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void onLoadFinished() {
        // The inherited hook is routed here with a count of 0. During a load-more with a nonzero
        // pageSize, this count differs from the page size, so load-more is turned off.
        onItemsLoaded(0);
    }

    @Override
    public final void setLoadMoreEnabled(boolean enabled) {
        // The flag is stored even before an adapter exists, so handleLoadMore sees it. The wrapper
        // gets the change only once it has been created.
        loadMoreEnabled = enabled;
        if (wrapperAdapter != null) {
            wrapperAdapter.setLoadMoreEnabled(enabled);
        }
    }

    @Override
    @Nullable
    public final RecyclerView.Adapter<?> getCurrentAdapter() {
        // This returns the caller's own adapter, not the wrapper that the RecyclerView actually
        // holds.
        return adapter;
    }

    @Override
    public final void loadListData(boolean refresh, Single<Boolean> subConsumer) {
        // Both keys stay null when the list is empty or when getItemKey returns null. A refresh
        // sends only firstKey, and a load-more sends only lastKey.
        Integer lastKey = null;
        Integer firstKey = null;
        int pageCount = 1;

        if (!items.isEmpty()) {
            if (refresh) {
                firstKey = getItemKey(items.get(0));
            } else {
                lastKey = getItemKey(items.get(items.size() - 1));
            }

            // 加载更多的时候设置page。
            if (!refresh) {
                // For example, with pageSize 20, 40 loaded items give 40/20 + 1 = 3, and 45 loaded
                // items give 2 + 2 = 4. When the list is empty, the page stays 1 even for a
                // load-more.
                pageCount = calcPageCount(items.size(), getConfig().pageSize);
            }
        }

        LogDispatcher.info(TAG2, refresh ? "刷新" : "加载更多");
        // Results come back through resultCallback into loadResult, and failures go to
        // onLoadFailed.
        fetchPage(firstKey, lastKey, pageCount, subConsumer, resultCallback, this::onLoadFailed);
    }

    @Override
    public final void setListAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
        // The load-more listener and footer are attached only when the config enables load-more.
        // If they are not, later calls to setLoadMoreEnabled(true) only toggle a wrapper that has
        // no listener.
        wrapperAdapter = WrapperAdapterFactory.wrap(adapter);
        if (getConfig().loadMoreEnabled) {
            wrapperAdapter.setOnLoadMoreListener(this::handleLoadMore);
            wrapperAdapter.setLoadMoreView(getConfig().loadMoreLayout, null);
        }
        // The RecyclerView is given the wrapper, while the adapter field keeps the inner adapter
        // for notifications.
        super.setListAdapter(wrapperAdapter);
    }

    /**
     * 清空已加载的数据并通知适配器.
     */
    public void reset() {
        // Only the local list and the inner adapter are cleared here; no new fetch is started.
        this.items.clear();
        if (getCurrentAdapter() != null) {
            getCurrentAdapter().notifyDataSetChanged();
        }
    }

    public final RecyclerView.Adapter<?> createAdapter(List<Bean> items) {
        // loadResult passes the live items list, so the adapter is built over the same list
        // instance that later results change.
        return buildAdapter(items);
    }

    @Override
    public OldApiListConfig newConfig() {
        return new OldApiListConfig();
    }

    @NonNull
    public List<Bean> getItems() {
        return items;
    }

    /**
     * 数据加载完成的回调.
     */
    public final Consumer<PageResult<List<Bean>>> resultCallback = this::loadResult;

    /**
     * The first result, arriving with no adapter yet, creates the layout manager and the adapter.
     * A null content is treated as an empty list.
     */
    private void loadResult(final PageResult<List<Bean>> listPageResult) throws Exception {
        List<Bean> newItems;
        RecyclerView.Adapter<?> currentAdapter = getCurrentAdapter();
        boolean recreateAdapter = currentAdapter == null;
        if (recreateAdapter) {
            setListLayoutManager(createLayoutManager());
            currentAdapter = createAdapter(items);
            setListAdapter(currentAdapter);
        }
        if (listPageResult.getContent() != null) {
            newItems = listPageResult.getContent();
        } else {
            newItems = Collections.emptyList();
        }

        final OldApiListConfig cfg = getConfig();
        // Load-more appends at the tail. For example, 20 items plus 8 new ones gives
        // onInserted(20, 8).
        if (getLoadState() == 2) {
            // 加载更多
            int headIndex = items.size();
            items.addAll(newItems);
            if (cfg.insertAnimated)
                getUpdateCallback().onInserted(headIndex, newItems.size());
            else
                currentAdapter.notifyDataSetChanged();
            // 加完数据后的逻辑
            onItemsLoaded(newItems.size());
        } else if (getLoadState() == 1) {
            // 刷新
            if (recreateAdapter) {
                // A refresh that has just created the adapter simply fills the list.
                items.clear();
                items.addAll(newItems);
                currentAdapter.notifyDataSetChanged();
                onItemsLoaded(newItems.size());
            } else {
                if (cfg.useDiffUtil) {
                    // The diff runs only when both useDiffUtil and insertAnimated are true and
                    // computeDiff returns a callback. Otherwise the list is replaced and fully
                    // notified.
                    final DiffUtil.Callback diffCallback = cfg.insertAnimated ? computeDiff(items, newItems) : null;
                    if (diffCallback != null) {
                        // The diff is computed through AppTaskExecutor.runAsync. items keeps the
                        // old content until dispatchDiffResult swaps it in.
                        AppTaskExecutor.runAsync(() -> calculateDiff(diffCallback), result -> dispatchDiffResult(newItems, result));
                    } else {
                        items.clear();
                        items.addAll(newItems);
                        currentAdapter.notifyDataSetChanged();
                        onItemsLoaded(newItems.size());
                    }
                } else {
                    // Without DiffUtil, a refresh prepends the new items rather than replacing the
                    // list. For example, 20 items plus 3 new ones becomes 23 items and
                    // onInserted(0, 3).
                    items.addAll(0, newItems);
                    if (cfg.insertAnimated)
                        getUpdateCallback().onInserted(0, newItems.size());
                    else
                        currentAdapter.notifyDataSetChanged();
                    onItemsLoaded(newItems.size());
                }
            }
        }
    }

    private void dispatchDiffResult(List<Bean> newItems, DiffUtil.DiffResult result) {
        // The diff result is dropped if the fragment was destroyed while the diff was being
        // computed.
        if (getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {

            // The list is swapped before dispatch, so the adapter reads the new content while it
            // applies the update ranges.
            items.clear();
            items.addAll(newItems);
            final ListUpdateCallback updateCallback = getUpdateCallback();
            result.dispatchUpdatesTo(updateCallback);

            // 数据加载完成.
            onItemsLoaded(newItems.size());
        }
    }

    /**
     * 根据已加载数量和分页大小计算下一页的页码.
     */
    public static int calcPageCount(int size, int pageSize) {
        // For example, size 40 with pageSize 20 gives 2 + 1 = 3, and size 41 gives 2 + 2 = 4.
        return size / pageSize + (size % pageSize > 0 ? 2 : 1);
    }

    private Unit handleLoadMore(WrapperAdapter wrapperAdapter) {
        final RecyclerView.Adapter<?> currentAdapter = getCurrentAdapter();
        // The footer callback starts a load-more only when the runtime flag is on and a non-empty
        // adapter exists. It returns Unit because the listener is a Kotlin function type.
        if (loadMoreEnabled && currentAdapter != null && !RecyclerViewKt.isEmpty(currentAdapter)) {
            refresh(false);
        }
        return Unit.INSTANCE;
    }

    /**
     * 请求分页获取列表数据, 子类需通过resultCallback或errorCallback返回结果.
     *
     * @param headUid         刷新时为当前列表首项的uid, 否则为null.
     * @param lastUid         加载更多时为当前列表尾项的uid, 否则为null.
     * @param page            当前的页码, 刷新时为1
     * @param subConsumer     本次请求是否为刷新
     * @param resultCallback  获取到任务结果时的回调
     * @param errorCallback   获取任务失败时的回调
     */
    public abstract void fetchPage(@Nullable Integer headUid, @Nullable Integer lastUid, int page, @NonNull Single<Boolean> subConsumer, @NonNull Consumer<PageResult<List<Bean>>> resultCallback, @NonNull Consumer<Throwable> errorCallback);


    /**
     * 获取Item的uid, 可为null.
     */
    public Integer getItemKey(Bean bean) {
        // By default there is no key, so fetchPage receives null for both head and tail.
        return null;
    }

    /**
     * 创建列表适配器
     */
    @NonNull
    public abstract RecyclerView.Adapter<?> buildAdapter(@NonNull List<Bean> items);

    /**
     * 创建LayoutManager
     */
    @NonNull
    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * 计算newItems与oldItems的diff, 当返回null时使用notifyDataSetChanged.
     */
    @Nullable
    public DiffUtil.Callback computeDiff(@NonNull List<Bean> oldItems, @NonNull List<Bean> newItems) {
        // The default of null sends every DiffUtil refresh down the notifyDataSetChanged path.
        return null;
    }

    /**
     * 获取update callback, 用于分发插入及diff结果
     */
    public ListUpdateCallback getUpdateCallback() {
        // An adapter that is itself a ListUpdateCallback receives updates directly; any other
        // adapter is wrapped in UpdateCallBack. Either way the inner adapter is targeted, not the
        // WrapperAdapter.
        if (getCurrentAdapter() instanceof ListUpdateCallback) {
            return (ListUpdateCallback) getCurrentAdapter();
        }
        return new UpdateCallBack(getCurrentAdapter());
    }

}
