/*
 * Adds scroll-to-load-more paging to the shared content-list fragment. setAdapter wraps the
 * caller's adapter in a LoadMoreWrapper whose listener requests the next page, while getAdapter
 * keeps returning the unwrapped adapter. The config decides at setAdapter time whether that
 * listener exists; regScrollLoadMore then toggles it at runtime through mEnableLoadMore.
 */
package com.sydara.contentlistfragment.library;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.framework.adapter.AdapterWrappers;
import app.framework.adapter.wrapper.LoadMoreWrapper;
import app.framework.util.recycler.AdapterUtil;

public abstract class ContentListRefreshFragment
        extends ContentListInternalFragment<ContentListRefreshFragment.ContentListRefreshConfig> {

    @Nullable
    public RecyclerView.Adapter mRealAdapter;
    /**
     * Runtime switch seeded from the config; the config value decides whether the listener is
     * installed, this one whether it acts.
     */
    public boolean mEnableLoadMore = getConfig().enableLoadMore;

    @Override
    @Nullable
    public final RecyclerView.Adapter getAdapter() {
        return mRealAdapter;
    }

    @Override
    public final void regScrollLoadMore(boolean enable) {
        mEnableLoadMore = enable;
    }

    @Override
    public final void setAdapter(@NonNull RecyclerView.Adapter adapter) {
        mRealAdapter = adapter;
        LoadMoreWrapper adapterWrapper = AdapterWrappers.wrapLoadMore(adapter);
        // Without this flag the wrapper gets neither a listener nor a load-more layout, so a later
        // regScrollLoadMore(true) has nothing to switch on.
        if (getConfig().enableLoadMore) {
            adapterWrapper.setOnLoadMoreListener(()->{
                // Skips paging while switched off or while the real adapter is empty, so an empty
                // list never asks for a next page.
                if (mEnableLoadMore && getAdapter() != null && !AdapterUtil.isEmpty(getAdapter())) {
                    requestList(false);
                }
            });
            adapterWrapper.setLoadMoreLayout(getConfig().loadMoreLayoutRes);
        }
        super.setAdapter(adapterWrapper);
    }

    @Override
    public final ContentListRefreshConfig createConfigInternal() {
        return new ContentListRefreshConfig();
    }

    public static class ContentListRefreshConfig
            extends ContentListInternalFragment.ContentListInternalConfig<ContentListRefreshConfig> {
        // framework配置
        public boolean enableLoadMore = true;
        @LayoutRes
        public int loadMoreLayoutRes = R.layout.item_loadmore;

        /**
         * 是否开启滚动加载
         */
        public final ContentListRefreshConfig setEnableLoadMore(boolean enable) {
            enableLoadMore = enable;
            return this;
        }

        /**
         * LoadMore layout
         */
        public final ContentListRefreshConfig setLoadMoreLayoutRes(@LayoutRes int res) {
            loadMoreLayoutRes = res;
            return this;
        }
    }
}
