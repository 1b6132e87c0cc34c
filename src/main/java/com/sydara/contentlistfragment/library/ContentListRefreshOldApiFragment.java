/*
 * An old-API list fragment that wraps the caller's adapter in a WrapperAdapter with a footer. The
 * footer's callback calls refresh(false) to load more. getCurrentAdapter returns the inner
 * adapter, while the RecyclerView holds the wrapper. refreshEnabled decides whether the footer
 * listener and layout are attached at all.
 */
package com.sydara.contentlistfragment.library;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.adapter.zhy.WrapperAdapter;
import com.torleren.util.kotlin.RecyclerViewKt;

import kotlin.Unit;
import com.torleren.adapter.zhy.WrapperAdapterFactory;

public abstract class ContentListRefreshOldApiFragment extends ContentListInternalOldApiFragment<ContentListRefreshOldApiFragment.RefreshConfig> {

    public static class RefreshConfig extends ContentListInternalFragment.ContentListConfig<RefreshConfig> {

        /**
         * 是否开启加载更多, 默认开启
         */
        public boolean refreshEnabled = true;

        /**
         * {@link #refreshEnabled} == true时生效, 加载更多布局
         */
        @LayoutRes
        public int loadMoreLayout = R.layout.item_loadmore;

        /**
         * @param refreshEnabled 是否开启加载更多
         */
        public final RefreshConfig setRefreshEnabled(boolean refreshEnabled) {
            this.refreshEnabled = refreshEnabled;
            return this;
        }

        /**
         * @param loadMoreLayout {@link #refreshEnabled} == true时生效, 加载更多布局
         */
        public final RefreshConfig setLoadMoreLayout(@LayoutRes int loadMoreLayout) {
            this.loadMoreLayout = loadMoreLayout;
            return this;
        }
    }

    /**
     * 当前的WrapperAdapter
     */
    public WrapperAdapter wrapperAdapter;

    /**
     * 用户设置的adapter
     */
    @Nullable
    public RecyclerView.Adapter<?> adapter;

    @NonNull
    @Override
    public final RefreshConfig newConfig() {
        return new RefreshConfig();
    }

    @Override
    public final void setLoadMoreEnabled(boolean enabled) {
        // No flag is stored here, so calls made before an adapter has been set have no effect.
        if (wrapperAdapter != null) {
            wrapperAdapter.setLoadMoreEnabled(enabled);
        }
    }

    @Override
    @Nullable
    public final RecyclerView.Adapter<?> getCurrentAdapter() {
        return adapter;
    }

    private Unit onPullRefresh(WrapperAdapter wrapperAdapter) {
        final RecyclerView.Adapter<?> currentAdapter = getCurrentAdapter();

        // A footer trigger starts a non-refresh load only when refreshEnabled is true and the
        // inner adapter exists and is non-empty.
        if (getConfig().refreshEnabled && currentAdapter != null && !RecyclerViewKt.isEmpty(currentAdapter)) {
            refresh(false);
        }
        return Unit.INSTANCE;
    }


    /**
     * 设置列表适配器, 外层包装为WrapperAdapter.
     */
    @Override
    public final void setListAdapter(@NonNull RecyclerView.Adapter<?> adapter) {
        // Passing the current wrapper back in skips rewrapping, and the existing wrapper is set on
        // the RecyclerView again.
        if (adapter != wrapperAdapter) {
            this.adapter = adapter;
            wrapperAdapter = WrapperAdapterFactory.wrap(adapter);
            if (getConfig().refreshEnabled) {
                wrapperAdapter.setOnLoadMoreListener(this::onPullRefresh);
                // The wrapper's load-more state is set explicitly from the config when the
                // listener is attached.
                wrapperAdapter.setLoadMoreEnabled(getConfig().refreshEnabled);
                wrapperAdapter.setLoadMoreView(getConfig().loadMoreLayout, null);
            }

        }
        super.setListAdapter(wrapperAdapter);
    }
}
