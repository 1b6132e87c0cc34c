/*
 * Loads a paged video list and renders it into the RecyclerView. loadData moves pageIndex, asks
 * the subclass's requestPage for that page, and sends a success to renderPage and a failure to
 * onLoadFailed. renderPage installs the adapter and layout manager on the first render only, then
 * replaces or appends items in the shared getItems() list and refreshes the adapter.
 */
package com.torleren.ui.base.tiktok;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.bean.BaseTikTokVideoInfo;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.util.videoDownloadHelp.PlayUrlTransform;

import java.util.List;

import io.reactivex.functions.Consumer;

import com.sydara.contentlistfragment.library.PageResult;

import org.jetbrains.annotations.NotNull;

/**
 * TikTok页面基类。
 *
 * @param <TikTokVideoInfo> 实体类型。
 */
public abstract class BaseTikTokFragment<TikTokVideoInfo extends BaseTikTokVideoInfo> extends BaseTikTokNewApiFragment<TikTokVideoInfo> {

    /**
     * @param playUrlTransform 将实体转换为{@code PlayUrl}的方案。
     */
    public BaseTikTokFragment(@NotNull PlayUrlTransform<TikTokVideoInfo> playUrlTransform) {
        super(playUrlTransform);
    }

    /**
     * Pages are 1-based, and 0 means nothing has loaded yet.
     */
    public int pageIndex = 0;

    @Override
    public void loadData(boolean reset) {
        if (reset) {
            // A reset always restarts at page 1, and each later load asks for the next page, so
            // the requests go 1, 2, 3.
            pageIndex = 1;
        } else {
            pageIndex++;
        }
        // Captured so the error handler rolls back only when no other load has moved pageIndex; if
        // page 3 fails while pageIndex is still 3, it becomes 2 and the next loadData(false) asks
        // for 3 again, but a reset in between leaves pageIndex at 1.
        final int requestedPage = pageIndex;
        requestPage(pageIndex, pagePageResult -> onPageLoaded(reset, pagePageResult), throwable -> {
            // A failed page is requested again by the next load.
            if (pageIndex == requestedPage) pageIndex = requestedPage - 1;
            onLoadFailed(throwable);
        });
        // Runs right after the request is issued, before its result arrives, whatever the outcome.
        setLoadMoreEnabled(true);
    }

    /**
     * Declares throws Exception to match the accept signature of the RxJava Consumer it is passed
     * as.
     */
    private void onPageLoaded(boolean reset, PageResult<List<TikTokVideoInfo>> page) throws Exception {
        renderPage(reset, page);
    }

    /**
     * 请求分页数据列表。
     *
     * @param onSuccess 成功回调。
     * @param onError   失败回调。
     */
    public abstract void requestPage(int pageIndex, @NonNull Consumer<PageResult<List<TikTokVideoInfo>>> onSuccess, @NonNull Consumer<Throwable> onError);

    public abstract @NonNull RecyclerView.Adapter<?> createAdapter(List<Object> adapterItems);

    public @NonNull RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    public @NonNull DiffUtil.Callback createDiffCallback(@NonNull List<TikTokVideoInfo> oldContent, @NonNull List<TikTokVideoInfo> newContent) {
        return new IdDiffCallback<>(oldContent, newContent);
    }

//region render

    /**
     * 根据分页数据刷新当前页面
     *
     * @param reset 是否是重置数据列表
     * @param page  当前页数据
     */
    public final void renderPage(boolean reset, PageResult<List<TikTokVideoInfo>> page) {
        RecyclerView recyclerView = getRecyclerView();
        // The adapter is built once over the same getItems() list that later calls change, so it
        // sees the new items through that shared list.
        if (recyclerView.getAdapter() == null) {
            recyclerView.setAdapter(createAdapter(getItems()));
            recyclerView.setLayoutManager(createLayoutManager());
        }
        List<TikTokVideoInfo> content = page.getContent();
        // A null or empty page leaves the items untouched even when reset is true, and it only
        // signals that loading finished.
        if (content == null || content.isEmpty()) {
            onLoadFinished();
        } else {
            List<Object> items = getItems();
            if (reset) items.clear();
            items.addAll(content);
            //noinspection ConstantConditions
            recyclerView.getAdapter().notifyDataSetChanged();
            onLoadFinished();
        }
    }

//endregion

}
