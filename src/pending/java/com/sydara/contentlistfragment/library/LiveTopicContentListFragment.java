/*
 * Keeps a paged list of beans in mList and fills it from responses passed to the success consumer.
 * requestListImpl works out the first or last item's timestamp and the page number, then hands
 * them with success to the subclass's request method. The first response installs the layout
 * manager and a wrapped adapter built over mList. Later load-more responses are appended, and
 * refresh responses are prepended or replace the list, through ListUpdateCallback ranges, DiffUtil
 * or d(). Handled responses end in onLoad(int), which stops scroll loading when a load-more
 * returns nothing and restarts it after a refresh.
 */
package com.sydara.contentlistfragment.library;

import android.annotation.SuppressLint;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.common.list.base.BaseResult;
import app.common.list.base.LoadMoreScrollListener;
import app.common.rx.ErrorConsumers;
import app.framework.adapter.AdapterWrappers;
import app.framework.adapter.wrapper.LoadMoreWrapper;
import app.framework.util.recycler.AdapterUtil;
import g.c.k0;
import g.c.q0;
import g.c.x0.g_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 按时间戳与页码分页请求数据的列表
 */
public abstract class LiveTopicContentListFragment<Bean> extends ContentListInternalFragment<LiveTopicContentListFragment.LiveTopicConfig> {
    public static final String TAG = "KW_LiveTopicContentFrag";

    /**
     * Passed by reference to createAdapter, so every change made here must be followed by a
     * notification to that adapter.
     */
    public final List<Bean> mList = new ArrayList<>();
    /**
     * Set to 1 on refresh and incremented on each load-more, e.g. a refresh then two load-mores
     * gives 3.
     */
    public int mPage;
    @Nullable
    public RecyclerView.Adapter mRealAdapter;
    /**
     * Runtime switch read by the wrapper's load-more listener; onLoad(int) turns it off and on.
     */
    public boolean mEnableLoadMore = getConfig().enableLoadMore;

    private RecyclerView.Adapter createAdapterInternal(List<Bean> list) {
        return createAdapter(list);
    }

    /**
     * 清理界面
     */
    public void clear() {
        mList.clear();
        // getAdapter is null until the first success response, so clearing before any data only
        // empties mList.
        if (getAdapter() != null) {
            getAdapter().d();
        }
    }

    @Nullable
    @Override
    public final RecyclerView.Adapter getAdapter() {
        return mRealAdapter;
    }

    @NonNull
    public List<Bean> getContentList() {
        return mList;
    }

    @Override
    public final void regScrollLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    @Override
    public LoadMoreScrollListener getLoadMoreListener() {
        // Built once and cached; with loadMoreThreshold of 0 or less none is made, and whatever
        // mLoadMoreListener holds, possibly null, is returned.
        if (mLoadMoreListener == null && this.getConfig().loadMoreThreshold > 0) {
            LiveTopicConfig loadMoreConfig = this.getConfig();

            mLoadMoreListener =
                    new LoadMoreScrollListener(true, 10, loadMoreConfig.loadMoreThreshold, view -> {
                        this.requestList(false);
                    });
        }
        return mLoadMoreListener;
    }

    // 状态 2：加载更多；状态 1：刷新
    @CallSuper
    public void onLoad(int itemCount) {
        // A load-more with no items means the end was reached, so scroll loading stops; a refresh
        // turns it back on only if the config allows. State 2 with 10 items or any other state
        // leaves the flag as it is.
        if (getState() == 2 && itemCount == 0) {
            regScrollLoadMore(false);
        } else if (getState() == 1 && getConfig().enableLoadMore) {
            regScrollLoadMore(true);
        }
        super.onLoad();
    }

    @Override
    @Deprecated
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @SuppressLint("MissingSuperCall")
    public void onLoad() {
        // Forwards zero items, so calling it during a load-more also stops scroll loading;
        // super.onLoad is reached through onLoad(int), hence the suppressed lint.
        this.onLoad(0);
    }

    @Override
    public final void requestListImpl(boolean isRefresh, q0<Boolean> outRequestInfo) {
        // Both stay null when mList is empty or getTimestamp returns its default null; a refresh
        // sends only the first item's timestamp and a load-more only the last's.
        Integer firstTimestamp = null, lastTimestamp = null;
        if (this.mList.size() != 0) {
            if (isRefresh) {
                firstTimestamp = getTimestamp(this.mList.get(0));
            } else {
                lastTimestamp = getTimestamp(this.mList.get(this.mList.size() - 1));
            }
        }
        if (isRefresh) {
            mPage = 1;
        } else {
            mPage++;
        }

        // mPage goes in the pageSize slot, and the success field receives the response that fills
        // the list.
        requestListImpl(
                firstTimestamp,
                lastTimestamp,
                mPage,
                outRequestInfo,
                success,
                error
        );

    }

    /**
     * Forwards each ListUpdateCallback method to the adapter with unchanged arguments, keeping the
     * payload for onChanged; used when the adapter does not implement ListUpdateCallback itself.
     */
    public static class ListUpdateCallbackAdapter implements ListUpdateCallback {
        public RecyclerView.Adapter adapter;

        public ListUpdateCallbackAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void a(int position, int itemCount) {
            adapter.d(position, itemCount);
        }

        @Override
        public void b(int position, int itemCount) {
            adapter.f(position, itemCount);
        }

        @Override
        public void c(int fromPosition, int toPosition) {
            adapter.g(fromPosition, toPosition);
        }

        @Override
        public void onChanged(int position, int count, Object payload) {
            adapter.notifyItemRangeChanged(position, count, payload);
        }
    }

    @SuppressLint("CheckResult")
    public g_2<BaseResult<List<Bean>>> success = baseResult -> {
        boolean firstInput = false;

        RecyclerView.Adapter adapter = getAdapter();
        // The adapter is null only before the first response, so the layout manager and adapter
        // are set up here even when the response turns out empty.
        if (adapter == null) {
            firstInput = true;
        }
        if (firstInput) {
            setLayoutManager(createLayoutManager());
            adapter = createAdapterInternal(mList);
            setAdapter(adapter);
        }
        List<Bean> list = baseResult.getContent();
        // Null or empty content goes straight to onLoad(0), which during a load-more stops scroll
        // loading.
        if (list == null || list.isEmpty()) {
            onLoad(0);
            return;
        }

        LiveTopicConfig config = getConfig();

        // A response in any state other than 1 or 2 changes nothing and does not call onLoad.
        if (getState() == 2) { // 上拉加载更多
            // The inserted range starts at the old size, e.g. 20 items plus 10 new ones notifies
            // b(20, 10).
            int positionStart = mList.size();
            mList.addAll(list);
            if (config.useDiffUpdate) {
                getListUpdateCallback().b(positionStart, list.size());
            } else {
                adapter.d();
            }
            onLoad(list.size());
        } else if (getState() == 1) { // 下拉刷新
            // On the first response the whole list is replaced and d() is called, since nothing is
            // on screen yet to insert against.
            if (firstInput) {
                mList.clear();
                mList.addAll(list);
                adapter.d();
                onLoad(list.size());
            } else {
                // With prependContent false the new items go to positions 0 to n-1; with true the
                // list is replaced, by d() or by a diff.
                if (!config.prependContent) {
                    mList.addAll(0, list);
                    if (config.useDiffUpdate) {
                        getListUpdateCallback().b(0, list.size());
                    } else {
                        adapter.d();
                    }
                    onLoad(list.size());
                } else if (!config.useDiffUpdate) {
                    mList.clear();
                    mList.addAll(list);
                    adapter.d();
                    onLoad(list.size());
                } else {
                    List<Bean> oldList = new ArrayList<>(mList);
                    k0.c(() -> {
                        // The diff runs with detectMoves true against a copy of mList taken on the
                        // main thread. mList is replaced only in the callback below, so the
                        // adapter still shows the old list when the updates are dispatched.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
                                getDiffCallback(oldList, list), true);
                        return diffResult;
                    })
                            .b(g.c.e1.b_2.a())
                            .a(g.c.s0.d.a_2.a())
                            .a(diffResult -> {
                                // Equality with the snapshot shows nothing changed mList while the
                                // diff ran; only then is the diff dispatched, otherwise d() is
                                // used. Both branches load the new list first, and onLoad runs
                                // only on this success path of the chain.
                                boolean unchanged = mList.equals(oldList);
                                mList.clear();
                                mList.addAll(list);
                                if (unchanged) {
                                    diffResult.dispatchUpdatesTo(getListUpdateCallback());
                                } else {
                                    getAdapter().d();
                                }
                                onLoad(list.size());
                            }, ErrorConsumers.create());
                }
            }
        }
    };

    @Override
    public final void setAdapter(@NonNull RecyclerView.Adapter adapter) {
        mRealAdapter = adapter;
        // mRealAdapter stays unwrapped, so getAdapter, clear and getListUpdateCallback act on it
        // rather than on the wrapper handed to super.
        LoadMoreWrapper adapterWrapper = AdapterWrappers.wrapLoadMore(adapter);
        // The config flag is read only here; without it the wrapper gets no listener or load-more
        // layout.
        if (getConfig().enableLoadMore) {
            adapterWrapper.setOnLoadMoreListener(()->{
                // The next page is asked for only while the runtime flag is on and the real
                // adapter has items.
                if (mEnableLoadMore && getAdapter() != null && !AdapterUtil.isEmpty(getAdapter())) {
                    requestList(false);
                }
            });
            adapterWrapper.setLoadMoreLayout(getConfig().loadMoreLayoutRes);
        }
        super.setAdapter(adapterWrapper);
    }

    public ListUpdateCallback getListUpdateCallback() {
        // An adapter that already implements ListUpdateCallback receives the calls directly;
        // otherwise a new forwarding wrapper is made on each call.
        if (getAdapter() instanceof ListUpdateCallback) {
            return (ListUpdateCallback) getAdapter();
        }
        return new ListUpdateCallbackAdapter(getAdapter());
    }

    @Override
    public LiveTopicContentListFragment.LiveTopicConfig createConfigInternal() {
        return new LiveTopicContentListFragment.LiveTopicConfig();
    }

    // -----------------自定义逻辑------------------

    public Integer getTimestamp(Bean bean) {
        // The default null leaves both timestamps null, so requests are anchored only by page
        // unless a subclass returns each bean's timestamp.
        return null;
    }

    /**
     * 子类创建Adapter
     */
    @NonNull
    public abstract RecyclerView.Adapter createAdapter(List<Bean> list);

    @NonNull
    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * Receives a copy of mList and the response list, and is called inside the k0 chain rather
     * than in success itself.
     */
    @NonNull
    public abstract DiffUtil.Callback getDiffCallback(List<Bean> oldItems, List<Bean> newItems);

    /**
     * 执行获取列表数据请求
     *
     * @param wholeTs    刷新时列表第一条的时间戳
     * @param increasTs 加载更多时列表最后一条的时间戳
     */
    public abstract void requestListImpl(@Nullable Integer wholeTs, @Nullable Integer increasTs,
                                            int pageSize,
                                            q0<Boolean> outRequestInfo,
                                            g_2<BaseResult<List<Bean>>> success, g_2<Throwable> error);

    /**
     * Chained through setters that return this; loadMoreThreshold, read by getLoadMoreListener,
     * comes from the base config.
     */
    public static class LiveTopicConfig extends ContentListInternalFragment.ContentListInternalConfig<LiveTopicConfig> {
        // framework配置
        /**
         * 刷新时为 false 则把数据插入 list 前面，为 true 则替换整个 list
         * 默认 false
         */
        public boolean prependContent = false;
        /**
         * 为 true 时通过 ListUpdateCallback / DiffUtil 局部更新界面，
         * 为 false 时直接全量刷新 Adapter
         * 默认 true
         */
        public boolean useDiffUpdate = true;
        /**
         * 是否开启滚动加载
         */
        public boolean enableLoadMore = true;
        /**
         * LoadMore layout
         */
        @LayoutRes
        public int loadMoreLayoutRes = R.layout.item_loadmore;

        /**
         * 是否开启滚动加载
         */
        public final LiveTopicConfig setEnableLoadMore(boolean enable) {
            enableLoadMore = enable;
            return this;
        }

        /**
         * Read by the refresh branch of success only once the adapter exists; the first response
         * always replaces the list.
         */
        public final LiveTopicConfig setPrependContent(boolean prepend) {
            prependContent = prepend;
            return this;
        }

        /**
         * When true, load-mores and front inserts notify exact ranges and replacing refreshes run
         * a DiffUtil pass; when false every update goes through d().
         */
        public final LiveTopicConfig setUseDiffUpdate(boolean use) {
            useDiffUpdate = use;
            return this;
        }

        /**
         * LoadMore layout
         */
        public final LiveTopicConfig setLoadMoreLayoutRes(@LayoutRes int res) {
            loadMoreLayoutRes = res;
            return this;
        }

    }
}
