/*
 * Shared base for paged trade record lists. It configures paging, the linear layout, the divider
 * and a binder for TradeRecord items, and leaves fetchPage to subclasses. The base list fragment
 * calls applyConfig, buildAdapter and computeDiff, and subclasses use the api field to load each
 * page.
 */
package com.torleren.ui.withdraw.history;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.torleren.base.app.AppServiceLocator;
import com.torleren.bean.userLive.TradeRecord;
import com.torleren.component_list.R;
import com.torleren.retrofitUtil.MainApi;
import com.torleren.util.DividerVisibilityChecker;
import com.torleren.util.diffCallback.TradeRecordDiffCallback;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

abstract class RecordFragment extends BaseContentListOldApiFragment<TradeRecord> {

    /**
     * Fetched once when the fragment is constructed, for use in subclasses' fetchPage calls.
     */
    public final MainApi api = AppServiceLocator.getMainApi();

    public RecordFragment() {
    }

    @NonNull
    @Override
    public OldApiListConfig applyConfig(@NonNull OldApiListConfig config) {
        // Pages of 15 items, compared with computeDiff rather than fully rebound, reloaded on
        // every resume, with no insert animation and with load-more turned on.
        return config.setPageSize(15)
                .setUseDiffUtil(true)
                .setRefreshOnResume()
                .setInsertAnimated(false)
                .setEnabled(true)
                .setLoadMoreEnabled(true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListLayoutManager(new LinearLayoutManager(requireContext()));
        // Divider visibility is checked against whichever adapter is current, through a method
        // reference rather than a fixed adapter. 0xFF1F1A26 is an opaque ARGB color.
        getRecyclerView().addItemDecoration(new HorizontalDividerItemDecoration.Builder(view.getContext())
                .visibilityProvider(new DividerVisibilityChecker(this::getCurrentAdapter))
                .color(0xFF1F1A26)
                .sizeResId(R.dimen.list_divider)
                .build());
    }

    @NonNull
    @Override
    public RecyclerView.Adapter<?> buildAdapter(@NonNull List<TradeRecord> data) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(data);
        // Each TradeRecord row is drawn by TradeRecordBinder.
        adapter.register(TradeRecord.class, new TradeRecordBinder());
        return adapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(requireContext());
    }

    @NonNull
    @Override
    public DiffUtil.Callback computeDiff(@NonNull List<TradeRecord> oldList, @NonNull List<TradeRecord> newList) {
        // Used because diffing is turned on in applyConfig, to compare the old and new lists.
        return new TradeRecordDiffCallback(oldList, newList);
    }

}
