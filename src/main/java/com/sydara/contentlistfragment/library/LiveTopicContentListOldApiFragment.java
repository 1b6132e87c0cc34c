/*
 * Keeps a paged list in items, the same list instance handed to the adapter, and requests pages
 * through the subclass's loadPage using the cursor of the first or last item. Responses reach
 * handleResult, which creates the layout manager and adapter on the first result. After that it
 * appends for load-more, inserts at the top, or replaces the content, depending on the Options.
 * Most paths end in onLoadFinished(count), which turns load-more off after an empty load-more page
 * and back on after a refresh. Load-more fires from the wrapper adapter's footer, or from a scroll
 * listener when an offset is set.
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

import com.sydara.contentlistfragment.util.RecyclerViewScrollLoadMoreListener;
import com.sydara.contentlistfragment.util.UpdateCallBack;
import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.util.LogDispatcher;
import com.torleren.util.kotlin.RecyclerViewKt;

import com.torleren.adapter.zhy.WrapperAdapterFactory;
import com.torleren.retrofitUtil.RxUtil;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

/** 注意: 此类默认启用加载更多功能. 若不需要, 请使用 {@link Options#setRefreshable(boolean)}禁用. */
public abstract class LiveTopicContentListOldApiFragment<Bean> extends ContentListInternalOldApiFragment<LiveTopicContentListOldApiFragment.Options> {
    public static final String TAG3 = "KW_LiveTopicContentFrag";

    public final List<Bean> items = new ArrayList<>();//内部维护data
    public int page;
    /**
     * Read from the config while the fragment is constructed; setLoadMoreEnabled and
     * onLoadFinished change it later, and both load-more triggers check it.
     */
    public boolean refreshEnabled = getConfig().refreshable;


    //region Load
    private void onLoadMoreTriggered(RecyclerView rv) {
        if (refreshEnabled) {
            refresh(false);
        }
    }

    @SuppressLint("CheckResult")
    public final Consumer<PageResult<List<Bean>>> responseConsumer = this::handleResult;

    //region callback

    private DiffUtil.DiffResult calculateDiff(List<Bean> data) throws Exception {

        // Compares the current items with the new page and detects moves (the true flag); it runs
        // on a computation thread in the animated replace path.
        return DiffUtil.calculateDiff(createDiffCallback(items, data), true);

    }

    private void applyDiff(List<Bean> data, DiffUtil.DiffResult diffResult) throws Exception {

        // items is replaced before dispatching, so the adapter already holds the new contents when
        // the update notifications arrive.
        items.clear();
        items.addAll(data);
        diffResult.dispatchUpdatesTo(getUpdateCallback());
        onLoadFinished(data.size());
    }

    private void handleResult(PageResult<List<Bean>> listPageResult) throws Exception {

        boolean initialize = false;
        RecyclerView.Adapter<?> adapter = getCurrentAdapter();
        // No adapter yet means this is the first response, and the adapter is then built around
        // items.
        if (adapter == null) {//第一次
            initialize = true;
        }

        if (initialize) {
            setListLayoutManager(createLayoutManager());
            adapter = createAdapter(items);
            setListAdapter(adapter);
        }
        final List<Bean> data = listPageResult.getContent();
        // A null or empty page changes no items and only reports 0, which during a load-more turns
        // load-more off.
        if (data == null || data.isEmpty()) {
            onLoadFinished(0);
        } else {
            //noinspection ConstantConditions
            Options config = getConfig();
            // Load types other than 2 and 1 fall through without touching items or calling
            // onLoadFinished.
            if (getLoadType() == 2) {//加载更多
                // Example: 20 items and a page of 10 give originalRange 20, so the animated path
                // reports 10 items inserted at position 20.
                final int originalRange = items.size();
                items.addAll(data);

                //更新UI
                if (config.animated) {
                    getUpdateCallback().onInserted(originalRange, data.size());
                } else {
                    adapter.notifyDataSetChanged();
                }

                onLoadFinished(data.size());
            } else if (getLoadType() == 1) {//刷新
                // On the first response the adapter was just created, so the page simply replaces
                // items and returns without inserting or diffing.
                if (initialize) {
                    items.clear();
                    items.addAll(data);
                    adapter.notifyDataSetChanged();
                    onLoadFinished(data.size());
                    return;
                }
                //刷新的情况
                if (!config.prepend) {//插入顶部
                    // Example: 15 items and a refresh page of 3 put the new items at positions 0
                    // to 2 and shift the old ones to 3 to 17; items already in the list are not
                    // filtered out.
                    items.addAll(0, data);

                    if (config.animated) {
                        getUpdateCallback().onInserted(0, data.size());
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    onLoadFinished(data.size());
                } else {
                    if (!config.animated) {//prepend && !animate
                        items.clear();
                        items.addAll(data);
                        adapter.notifyDataSetChanged();
                        onLoadFinished(data.size());
                    } else {//prepend && animate
                        // The diff is computed off the main thread and applied on it;
                        // onLoadFinished runs only inside applyDiff, and a failed diff goes to the
                        // default error consumer without calling it.
                        Single.fromCallable(() -> calculateDiff(data))
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(diffResult -> applyDiff(data, diffResult), RxUtil.defaultErrorConsumer());
                    }
                }
            }

        }
    }

    /**
     * Returns Unit.INSTANCE so it can serve as the wrapper adapter's load-more listener, which
     * expects a Kotlin Unit result.
     */
    private Unit onLoadMoreCheck(WrapperAdapter wrapperAdapter) {
        if (refreshEnabled) {//防止列表无数据的时候一直加载更多
            if (getCurrentAdapter() != null && !RecyclerViewKt.isEmpty(getCurrentAdapter())) {
                refresh(false);
            }
        }
        return Unit.INSTANCE;
    }

    //endregion

    @Override
    public final void setLoadMoreEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    @Override
    @Nullable
    public final RecyclerView.Adapter<?> getCurrentAdapter() {
        // Returns the unwrapped adapter stored by setListAdapter, not the wrapper; null until the
        // first response.
        return adapter;
    }

    @Override
    public final void loadListData(boolean refresh, Single<Boolean> callback) {
        final Integer lastId;
        final Integer topId;
        // A refresh sends the first item's cursor as topId, a load-more sends the last item's
        // cursor as lastId, and an empty list sends neither; with the default getCursor both are
        // null.
        if (items.size() != 0) {
            if (refresh) {
                lastId = null;
                topId = getCursor(items.get(0));
            } else {
                lastId = getCursor(items.get(items.size() - 1));
                topId = null;
            }
        } else {
            lastId = null;
            topId = null;
        }
        if (refresh) {
            // Example: after a refresh page is 1, and two load-mores then request pages 2 and 3;
            // the counter advances before the request is made.
            page = 1;
        } else {
            page++;
        }
        LogDispatcher.info(TAG3, (refresh ? "刷新" : "加载更多"));
        loadPage(topId, lastId, page, callback, responseConsumer, errorCallback);
    }

    /**
     * @param topId 顶部Position对应的Bean的cursor
     * @param lastId bottom position对应的Bean的cursor
     */
    public abstract void loadPage(@Nullable Integer topId, @Nullable Integer lastId, int page, Single<Boolean> callback, Consumer<PageResult<List<Bean>>> onSuccess, Consumer<Throwable> onError);

    @Override
    @Deprecated
    @SuppressLint("MissingSuperCall")
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void onLoadFinished() {
        // Delegates with a count of 0, so during a load-more this also turns load-more off.
        onLoadFinished(0);
    }

    @CallSuper
    public void onLoadFinished(int count) {
        // Example: a load-more page of 0 items disables load-more, while a refresh re-enables it
        // whenever the config is refreshable, whatever its count.
        if (getLoadType() == 2 && count == 0) {
            setLoadMoreEnabled(false);
        } else if (getLoadType() == 1 && getConfig().refreshable) {
            setLoadMoreEnabled(true);
        }
        super.onLoadFinished();
    }

    //endregion

    //region Option

    public Integer getCursor(Bean bean) {
        // With no cursor, loadPage receives null topId and lastId unless a subclass overrides
        // this.
        return null;
    }

    @Override
    public RecyclerViewScrollLoadMoreListener createLoadMoreListener() {
        //noinspection ConstantConditions
        int offset = getConfig().getOffset();
        // Example: offset 5 gives a listener that also loads on an empty list, loads while fewer
        // than 10 items exist, and loads once the last visible position passes itemCount minus 5;
        // an offset of 0 or less gives no listener.
        return (offset > 0) ? new RecyclerViewScrollLoadMoreListener(true, 10, offset, this::onLoadMoreTriggered) : null;
    }

    @Override
    public Options newConfig() {
        return new Options();
    }

    /**
     * 列表配置
     */
    public static class Options extends ContentListInternalFragment.ContentListConfig<Options> {
        /** false将 增量 数据插在列表顶部; true将直接替换全部数据 */
        public boolean prepend = false;

        /** true表示列表更新有动画;默认true */
        public boolean animated = true;

        /**
         * 是否支持加载更多。
         * <p>为false时列表底部不添加 "加载更多"布局</p>
         */
        public boolean refreshable = true;

        /**
         * Used as the footer only when refreshable is true, in setListAdapter.
         */
        @LayoutRes
        public int loadMoreLayout = R.layout.item_loadmore;

        //region setter

        /**
         * 设置自定义的加载更多布局, 默认为项目中统一的布局
         * @param layout 布局id
         */
        public final Options setLoadMoreLayout(@LayoutRes int layout) {
            loadMoreLayout = layout;
            return this;
        }

        /** 该方法用于设置当前列表是否支持加载更多. 默认支持. */
        public final Options setRefreshable(boolean refreshable) {
            this.refreshable = refreshable;
            return this;
        }

        /** 插入模式.false将 增量 数据插在列表顶部; true将直接替换全部数据*/
        public final Options setPrepend(boolean prepend) {
            this.prepend = prepend;
            return this;
        }

        /** 是否使用动画刷新列表。 默认true */
        public final Options setAnimated(boolean animated) {
            this.animated = animated;
            return this;
        }

        //endregion
    }
    //endregion

    //region items

    @NonNull
    public List<Bean> getItems() {
        return items;
    }
    //endregion

    /** 获取用于更新的接口; adapter未实现ListUpdateCallback时使用UpdateCallBack包装 */
    public ListUpdateCallback getUpdateCallback() {
        // Falls back to a wrapper that forwards each event to the matching notify call of the
        // unwrapped adapter.
        RecyclerView.Adapter<?> currentAdapter = getCurrentAdapter();
        if (currentAdapter instanceof ListUpdateCallback) {
            return (ListUpdateCallback) currentAdapter;
        }
        return new UpdateCallBack(currentAdapter);
    }

    @NonNull
    public abstract DiffUtil.Callback createDiffCallback(List<Bean> oldData, List<Bean> newData);


    public void clearItems(){
        // Notifies the unwrapped adapter; the page counter is left unchanged.
        items.clear();
        if (getCurrentAdapter()!=null){
            getCurrentAdapter().notifyDataSetChanged();
        }
    }
    @Nullable
    public RecyclerView.Adapter<?> adapter;

    /** 仅在尚不存在adapter时调用, 委托给{@link #newAdapter(List)} */
    public final RecyclerView.Adapter<?> createAdapter(List<Bean> items) {
        return newAdapter(items);
    }

    @NonNull
    public abstract RecyclerView.Adapter<?> newAdapter(List<Bean> items);

    @Override
    public final void setListAdapter(@NonNull RecyclerView.Adapter<?> listAdapter) {
        // The raw adapter is stored first so getCurrentAdapter and getUpdateCallback work on it,
        // while the superclass receives the wrapper.
        adapter = listAdapter;
        WrapperAdapter wrapperAdapter = WrapperAdapterFactory.wrap(listAdapter);
        // The footer and its listener are attached only when the config is refreshable; later
        // changes to refreshEnabled do not remove them.
        if (getConfig().refreshable) {//补充加载更多
            wrapperAdapter.setOnLoadMoreListener(this::onLoadMoreCheck);
            wrapperAdapter.setLoadMoreView(getConfig().loadMoreLayout, null);
        }
        super.setListAdapter(wrapperAdapter);
    }

    @NonNull
    public abstract RecyclerView.LayoutManager createLayoutManager();
}
