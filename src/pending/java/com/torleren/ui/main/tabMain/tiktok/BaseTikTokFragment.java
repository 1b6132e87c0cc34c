/*
 * Generic base for paged vertical feeds. loadData works out the page number and calls the
 * subclass's requestPage. A successful page goes to applyResult, which appends it to the
 * fragment's shared list data and refreshes the adapter. The adapter and layout manager are
 * created on the first result, and subclasses supply the adapter and the network request.
 */
package com.torleren.ui.main.tabMain.tiktok;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torleren.bean.BaseTikTokVideoInfo;
import com.torleren.util.diffCallback.IdDiffCallback;

import com.app.base.tiktok.TikTokSource;
import com.paging.result.model.ContentResult;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class BaseTikTokFragment<TikTokVideoInfo extends BaseTikTokVideoInfo> extends BaseTikTokNewApiFragment<TikTokVideoInfo> {
    /**
     * Stays 0 until the first load, which always sets it to 1.
     */
    private int page = 0;

    public BaseTikTokFragment(@NotNull TikTokSource<TikTokVideoInfo> tikTokSource) {
        super(tikTokSource);
    }

    private void onPageLoaded(boolean fromStart, ContentResult<List<TikTokVideoInfo>> result) throws Exception {
        applyResult(fromStart, result);
    }

    /**
     * 应用结果，处理列表的空态
     *
     * @param fromStart 是否从初始开始加载的数据
     * @param result    结果
     */
    private void applyResult(boolean fromStart, ContentResult<List<TikTokVideoInfo>> result) {
        RecyclerView recyclerView = getRecyclerView();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Created on the first result and bound to getListData, so later results only change that
        // same list object.
        if (adapter == null) {
            recyclerView.setAdapter(createAdapter(getListData()));
            recyclerView.setLayoutManager(createLayoutManager());
        }

        final List<TikTokVideoInfo> onceData = result.getContent();
        // A null or empty page ends loading without touching the list; because the clear comes
        // later, a refresh that returns nothing keeps the old items.
        if (onceData == null || onceData.isEmpty()) {
            // 空数据
            finishLoad();
            return;
        }

        final List<Object> oldLst = getListData();

        if (fromStart) {
            // 从头加载，直接替换
            oldLst.clear();
        }

        oldLst.addAll(onceData);

        // Redraws the whole list after the items are added.
        recyclerView.getAdapter().notifyDataSetChanged();

        finishLoad();
    }

    @Override
    public void loadData(boolean fromStart) {
        // Example: a refresh requests page 1, then load-more requests pages 2, 3 and so on.
        if (fromStart) {
            this.page = 1;
        } else {
            this.page++;
        }

        requestPage(page, result -> onPageLoaded(fromStart, result), this::onLoadError);

        // The refreshing indicator is switched on after the request has been issued.
        setRefreshing(true);
    }

    @NonNull
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    public abstract RecyclerView.Adapter<?> createAdapter(@NonNull List<Object> data);

    /**
     * 对比内容差异的时候使用，继承此方法以制定对比方式<br/>
     * 默认使用id作为比较条件。
     */
    @NonNull
    public DiffUtil.Callback createDiffCallback(@NonNull List<TikTokVideoInfo> oldList, @NonNull List<TikTokVideoInfo> newList) {
        return new IdDiffCallback<>(oldList, newList);
    }

    /**
     * 获取指定页的数据结果
     *
     * @param page      必传递一个指定页码
     * @param onSuccess 结果回调
     * @param onError   失败回调
     */
    public abstract void requestPage(int page, @NonNull Consumer<ContentResult<List<TikTokVideoInfo>>> onSuccess, @NonNull Consumer<Throwable> onError);
}
