/*
 * Keeps a status view in step with a RecyclerView's adapter. Every change notification recomputes
 * whether the adapter is missing or empty. When empty, it hides the list, shows the status view
 * and disables the refresh view; otherwise it does the reverse. The refresh view may be null, but
 * the status view is used whenever the RecyclerView is not null.
 */
package com.sydara.contentlistfragment.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseLazyLoadFragment;
import com.sydara.contentlistfragment.library.RefreshView;
import com.torleren.util.kotlin.RecyclerViewKt;

public class RecyclerViewAdapterDataObserver extends RecyclerView.AdapterDataObserver {

    public final RefreshView refreshView;
    public final RecyclerView recyclerView;
    public final BaseLazyLoadFragment.StatusView emptyView;

    public RecyclerViewAdapterDataObserver(RefreshView refreshView, RecyclerView recyclerView, BaseLazyLoadFragment.StatusView statusView) {
        this.refreshView = refreshView;
        this.recyclerView = recyclerView;
        emptyView = statusView;
    }

    public final void updateEmptyState() {
        // With no RecyclerView, every notification does nothing.
        if (recyclerView == null) return;

        final RecyclerView.Adapter<?> adapter =  recyclerView.getAdapter();
        // An adapter that is not yet set counts as empty.
        final boolean empty = adapter == null || RecyclerViewKt.isEmpty(recyclerView.getAdapter());

        recyclerView.setVisibility(empty?View.GONE:View.VISIBLE);
        if (empty) {
            // When empty, the status view shows its empty hint and the list is hidden.
            emptyView.showEmpty();
            emptyView.show();
        } else {
            emptyView.hide();
        }

        if (refreshView != null) {
            // Pull-to-refresh is off while the list is empty and back on as soon as it has items.
            refreshView.setEnabled(!empty);
        }
    }

    @Override
    public void onChanged() {
        // Each override calls super first, then recomputes the state from the whole adapter rather
        // than from the reported range.
        super.onChanged();
        updateEmptyState();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        updateEmptyState();
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        updateEmptyState();
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        updateEmptyState();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        updateEmptyState();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        updateEmptyState();
    }
}
