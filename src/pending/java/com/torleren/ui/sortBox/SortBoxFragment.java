/*
 * Supplies a base content-list fragment with what it needs to show sort boxes. Each box gets a
 * binder that opens the discover video list for the tapped box and then logs a statistics event.
 * The list is a two-column grid with id-based diffing, loaded in one call from the account's video
 * repository. The list options turn on refresh and the state view and turn off load-more and
 * auto-load.
 */
package com.torleren.ui.sortBox;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.bean.SortBox;
import com.torleren.ui.DiscoverVideoListActivity;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;

import shared.core.api.provider.AccountManager;
import shared.core.binder.SortBoxBinder;
import shared.core.net.RxSchedulers;
import shared.core.net.VideoRepository;
import shared.core.util.stat.EventStatistics;

import j.b.q0;
import j.b.x0.g_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SortBoxFragment
        extends BaseContentListOldApiFragment<SortBox> {

    /**
     * Resolved once when the fragment is constructed, so every load in this instance uses the same
     * repository.
     */
    private final VideoRepository repository = AccountManager.getVideoRepository();

    @NonNull
    @Override
    public RecyclerView.Adapter<?> createAdapter(@NonNull List<SortBox> items) {
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(items);
        // SortBox is the only type registered, and a tap starts the video list for that box before
        // the event is recorded.
        multiTypeAdapter.j(SortBox.class, new SortBoxBinder() {
            @Override
            public void onItemClick(@NotNull SortBox data) {
                startActivity(DiscoverVideoListActivity.createIntent(requireContext(), data));
                EventStatistics.onEvent("EnterVideoList_fromCategory");
            }
        });
        return multiTypeAdapter;
    }

    @NonNull
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(requireContext(), 2);
    }

    @NonNull
    @Override
    public DiffUtil.Callback createDiffCallback(@NonNull List<SortBox> old, @NonNull List<SortBox> data) {
        return new IdDiffCallback<>(old, data);
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(@Nullable Integer start, @Nullable Integer size, int page, @NonNull q0<Boolean> keepUntil, @NonNull g_2<h.j.b.b.a<List<SortBox>>> onSuccess, @NonNull g_2<Throwable> onError) {
        // start, size and page are not used because load-more is disabled, so each load asks for
        // the whole set of boxes and hands it to onSuccess or the error to onError.
        repository.getSortBoxes()
                .l(RxSchedulers.applyIo())
                .f1(keepUntil)
                .l(AndroidLifecycle.e(this).b())
                .H0(j.b.s0.d.a.c())// 发射到主线程
                .a1(onSuccess, onError);
    }

    @NonNull
    @Override
    public BaseContentListOldApiFragment.Builder configureListOptions(@NonNull BaseContentListOldApiFragment.Builder builder) {
        return builder.enableRefresh(true)
                .enableLoadMore(false)
                .enableStateView(true)
                .enableAutoLoad(false);
    }

    /**
     * The view passed in must be a ListStateView, or the cast throws ClassCastException.
     */
    @Override
    public void bindStateView(@NotNull View view) {
        ((ListStateView) view).bind(this);
    }
}
