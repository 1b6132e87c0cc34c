/*
 * Decides, each time scrolling comes to rest, whether to fire a load-more callback.
 * onScrollStateChanged reads the child and item counts, and updatePositions refreshes the first
 * and last visible positions for linear or staggered layouts. checkLoadMore then applies the
 * rules. Empty or fully visible lists load only when loadWhenEmpty is set; otherwise a load fires
 * near the end of the list or when there are fewer than minItemCount items. A nonzero loadBlocker
 * suppresses every check.
 */
package com.sydara.contentlistfragment.util;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.jetbrains.annotations.NotNull;

/**
 * 列表滚动停止后, 按可视区域判断是否触发加载更多
 */
public class RecyclerViewScrollLoadMoreListener extends RecyclerView.OnScrollListener{

    public final boolean loadWhenEmpty;
    public final int minItemCount, prefetchThreshold;
    public final OnLoadMoreListener callback;

    public RecyclerViewScrollLoadMoreListener(
            boolean loadWhenEmpty, int minItemCount, int prefetchThreshold,
            OnLoadMoreListener listener
    ) {
        this.loadWhenEmpty = loadWhenEmpty;
        this.minItemCount = minItemCount;
        this.prefetchThreshold = prefetchThreshold;
        this.callback = listener;
    }

    public int firstVisiblePosition, lastVisiblePosition;
    public int[] lastPositions;

    public final void updatePositions(RecyclerView recyclerView) {
        if (recyclerView.getChildCount() == 0) {
            // With no children, both positions reset to 0.
            lastVisiblePosition = 0;
            firstVisiblePosition = 0;
            return;
        }

        final RecyclerView.LayoutManager layoutMgr = recyclerView.getLayoutManager();

        // GridLayoutManager is a LinearLayoutManager, so it takes this branch; any other layout
        // manager keeps the positions from the previous check.
        if (layoutMgr instanceof LinearLayoutManager) {
            final LinearLayoutManager llm = ((LinearLayoutManager) layoutMgr);
            lastVisiblePosition = llm.findLastVisibleItemPosition();
            firstVisiblePosition = llm.findFirstVisibleItemPosition();
        }

        if (layoutMgr instanceof StaggeredGridLayoutManager) {
            final StaggeredGridLayoutManager streamLayoutMgr = ((StaggeredGridLayoutManager) layoutMgr);
            if (lastPositions == null) {
                // Sized once to the span count and reused on later checks.
                lastPositions = new int[streamLayoutMgr.getSpanCount()];
            }
            lastPositions = streamLayoutMgr.findLastVisibleItemPositions(lastPositions);
            // The last visible position is the largest per-span value; for example, spans ending
            // at 17 and 18 give 18.
            lastVisiblePosition = findMaxPosition(lastPositions);

            // The same array is overwritten with each span's first fully visible position, so
            // afterwards it holds first positions, and their minimum becomes firstVisiblePosition.
            streamLayoutMgr.findFirstCompletelyVisibleItemPositions(lastPositions);
            firstVisiblePosition = findMinPosition(lastPositions);
        }
    }

    /**
     * 根据列表可视区域和RecyclerView状态判断是否进行加载更多回调
     */
    public final void checkLoadMore(
            @NonNull OnLoadMoreListener listener, @NonNull RecyclerView recyclerView,
            int firstVisiblePosition, int visibleCount, int lastVisiblePosition, int itemCount
    ) {
        // Branches are tried in order: no adapter or no items, then all items visible from
        // position 0. Both of these call back only when loadWhenEmpty is set, so a short list that
        // fits on screen is never loaded by the minItemCount rule when loadWhenEmpty is false.
        if (recyclerView.getAdapter() == null || itemCount == 0) {
            if (loadWhenEmpty) {
                listener.onLoadMore(recyclerView);
            }
        } else if (firstVisiblePosition == 0 && itemCount == visibleCount) {
            //列表首个position处于显示区域，并且所有的Item都在可视区域
            if (loadWhenEmpty) {
                listener.onLoadMore(recyclerView);
            }
        } else if (
            visibleCount > 0 && lastVisiblePosition > itemCount - prefetchThreshold || //列表底部position处于显示区域
            itemCount < minItemCount                                                   //列表Item不足以支持一屏
        ) {
            // The && binds tighter than ||, so the item-count rule applies even when nothing is
            // visible. Example: with 30 items and threshold 5, last visible 26 is above 25 and
            // loads, but 25 does not; with minItemCount 10, an 8-item list that does not fully fit
            // loads wherever it is scrolled.
            listener.onLoadMore(recyclerView);
        }
    }

    //region 获取最后位置/第一个位置
    public final int findMaxPosition(int[] lastPositions) {
        // Expects at least one element, since index 0 seeds the result.
        int max = lastPositions[0];
        for (int value : lastPositions) {
            max = Math.max(max, value);
        }
        return max;
    }

    public final int findMinPosition(int[] lastPositions) {
        int min = lastPositions[0];
        for (int value : lastPositions) {
            min = Math.min(min, value);
        }
        return min;
    }
    //endregion

    //region LoadBlock

    public int loadBlocker = 0;

    public final int getLoadBlocker() {
        return loadBlocker;
    }

    public final void setLoadBlocker(int loadBlocker) {
        // Any nonzero value blocks the checks until it is set back to 0.
        this.loadBlocker = loadBlocker;
    }

    //endregion

    //region listener

    @IntDef({
            RecyclerView.SCROLL_STATE_IDLE,
            RecyclerView.SCROLL_STATE_DRAGGING,
            RecyclerView.SCROLL_STATE_SETTLING
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ListViewState {
    }
    public static final int STATE_IDLE = RecyclerView.SCROLL_STATE_IDLE;
    public static final int STATE_DRAGGING = RecyclerView.SCROLL_STATE_DRAGGING;
    public static final int STATE_SETTLING = RecyclerView.SCROLL_STATE_SETTLING;
    public static final int STATE_LOADING = 3;

    @Override
    public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        //是否进行回调
        if (newState != STATE_IDLE || callback == null || loadBlocker != 0) return;

        //列表滚动状态的回调
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The attached child views serve as the visible count, while getItemCount is the adapter's
        // total.
        final int visibleCount = layoutManager.getChildCount();
        final int itemCount = layoutManager.getItemCount();

        //更新positions
        updatePositions(recyclerView);

        checkLoadMore(callback, recyclerView, firstVisiblePosition, visibleCount, lastVisiblePosition, itemCount);
    }

    //endregion

    //region LoadMore

    public interface OnLoadMoreListener {
        void onLoadMore(RecyclerView recyclerView);
    }
}
