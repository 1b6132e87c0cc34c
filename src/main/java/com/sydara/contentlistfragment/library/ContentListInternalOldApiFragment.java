/*
 * Bridges the lazy-load entry point to list loading. loadData first publishes the refresh flag on
 * refreshSubject, then calls loadListData with a Single derived from that subject. By default the
 * current adapter, layout manager and adapter changes all go straight to the fragment's
 * RecyclerView. The adapter observer is switched on each time an adapter is set.
 */
package com.sydara.contentlistfragment.library;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.util.LogDispatcher;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 使用老api的列表fragment基类
 */
abstract class ContentListInternalOldApiFragment<Config extends ContentListInternalFragment.ContentListConfig<?>> extends ContentListInternalFragment<Config> {

    public static final String TAG = "KW_ContentListIOldApiF";

    /**
     * 当前列表适配器
     */
    @Nullable
    public RecyclerView.Adapter<?> getCurrentAdapter() {
        // By default this reads the adapter from the RecyclerView; subclasses that wrap adapters
        // return the inner one instead.
        return getRecyclerView().getAdapter();
    }

    /**
     * 加载列表的实现
     *
     * @param refresh     是否刷新
     * @param subConsumer 本次请求是否为刷新
     */
    public abstract void loadListData(boolean refresh, Single<Boolean> subConsumer);

    /**
     * 当前的加载类型.
     */
    public int getLoadType() {
        return getLoadState();
    }

    public final void setLoadType(int loadType) {
        setLoadState(loadType);
    }

    /**
     * 每次请求时发送本次是否为刷新.
     */
    public final Subject<Boolean> refreshSubject = PublishSubject.create();

    /**
     * 根据已加载数量和分页大小计算下一页的页码.
     */
    public static int calcPageCount(int size, int pageSize) {
        // For example, size 20 with pageSize 20 gives 1 + 1 = 2, and size 25 gives 1 + 2 = 3.
        return size / pageSize + ((size % pageSize > 0) ? 2 : 1);
    }

    public final Consumer<Throwable> errorCallback = this::onLoadFailed;

    @Override
    public final void loadData(boolean refresh) {
        try {
            // Exceptions thrown while emitting to subscribers are logged, so loadListData still
            // runs.
            refreshSubject.onNext(refresh);
        } catch (Exception e) {
            LogDispatcher.warn(TAG, "requestListImpl: RefreshEvent ", e);
        }
        loadListData(refresh, refreshSubject.share().firstOrError());
    }

    /**
     * 设置列表的LayoutManager.
     */
    public void setListLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        getRecyclerView().setLayoutManager(layoutManager);
    }

    /**
     * 设置列表适配器.
     */
    public void setListAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        getRecyclerView().setAdapter(adapter);

        // The adapter observer is enabled again on every call, including when the same adapter is
        // set twice.
        setAdapterObserverEnabled(true);
    }

}
