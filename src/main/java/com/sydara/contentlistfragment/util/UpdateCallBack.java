/*
 * Forwards list update events one to one to an adapter's matching notify methods. This lets a
 * plain adapter receive the insertions, removals, moves and changes that the content list fragment
 * reports, including DiffUtil results.
 */
package com.sydara.contentlistfragment.util;

import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

public class UpdateCallBack implements ListUpdateCallback {
    public final RecyclerView.Adapter<?> adapter;
    public UpdateCallBack(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInserted(int position, int count) {
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public void onRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Moves arrive one item at a time, matching notifyItemMoved.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
