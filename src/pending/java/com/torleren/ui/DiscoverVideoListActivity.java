/*
 * Shows a paged list of the videos in one category, which is described by a SortBox taken from the
 * launch Intent. The activity reads the SortBox into its own field before super.onCreate, so the
 * field is filled before any base set-up runs. createFragment then hands it to the fragment
 * through its arguments, and the fragment copies it out again in its own onCreate. The fragment
 * uses the category id for the page request, the click statistics event and, through the activity,
 * the page key. Tapping a video logs an event and navigates to "/video/gateway" with that item.
 */
package com.torleren.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListOldApiFragment;
import com.sydara.contentlistfragment.library.BaseDiffCallback;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.bean.SortBox;
import com.torleren.bean.video.VideoDetailInfo;
import com.torleren.util.diffCallback.IdDiffCallback;
import com.torleren.widget.ListStateView;

import app.core.data.remote.AccountManager;
import app.core.item.VideoItemBinder;
import app.core.net.ApiService;
import app.core.net.RxSchedulers;
import app.core.page.RefreshObserver;
import app.core.util.BundleUtils;
import app.core.util.stat.StatisticsEvents;
import app.core.util.stat.StatisticsPage;

import j.b.q0;
import j.b.x0.g_2;

import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class DiscoverVideoListActivity extends BaseFragmentContentActivity<DiscoverVideoListActivity.Fragment> implements StatisticsPage {

    /**
     * One key is used for both the Intent extra and the fragment arguments, so createIntent,
     * readSortBoxFromIntent, createFragment and Fragment.onCreate must all agree on it.
     */
    private static final String SORT_BOX_KEY = "sortBox";

    /**
     * Kept as one final instance: the incoming value is passed to BundleUtils.copy with this
     * object as the target, rather than being assigned.
     */
    private final SortBox sortBox = new SortBox();

    private void readSortBoxFromIntent() {
        BundleUtils.copy(sortBox, getIntent().getParcelableExtra(SORT_BOX_KEY));
    }

    /**
     * Puts the SortBox into the Intent as a Parcelable extra; readSortBoxFromIntent reads it back
     * from there.
     */
    public static Intent createIntent(Context context, SortBox sortBox) {
        final Intent intent = new Intent(context, DiscoverVideoListActivity.class);
        intent.putExtra(SORT_BOX_KEY, sortBox);
        return intent;
    }

    /**
     * Bundles the activity's already-read sortBox under SORT_BOX_KEY, which Fragment.onCreate
     * depends on through getArguments().
     */
    @NonNull
    @Override
    public Fragment createFragment() {
        final Fragment fragment = new Fragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable(SORT_BOX_KEY, sortBox);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so the SortBox is filled for createFragment and for
        // setTitle below.
        readSortBoxFromIntent();
        super.onCreate(savedInstanceState);

        setTitle(sortBox.getCat_name());
    }

    @Nullable
    @Override
    public String getPageKey() {
        // Concatenating with "" turns the numeric id into the key, so id 12 gives "12".
        return sortBox.getId() + "";
    }

    public static class Fragment extends BaseContentListOldApiFragment<VideoDetailInfo> {

        /**
         * The fragment's own copy, filled from its arguments in onCreate; every request and event
         * below reads its id.
         */
        private final SortBox sortBox = new SortBox();
        private ApiService apiService;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            apiService = AccountManager.getApi();
            BundleUtils.copy(sortBox, getArguments().getParcelable(SORT_BOX_KEY));
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Registers with this fragment as the lifecycle owner, so W1 runs on this fragment
            // each time the shared RefreshObserver fires.
            RefreshObserver.shared.observe(this,() -> Fragment.this.W1());
        }

        @Override
        public void p1(@NotNull View stateView) {
            ((ListStateView) stateView).attachTo(this);
        }

        @NonNull
        @Override
        public RecyclerView.Adapter<?> S1(@NonNull final List<VideoDetailInfo> dataList) {
            final MultiTypeAdapter adapter = new MultiTypeAdapter(dataList);
            adapter.register(VideoDetailInfo.class, new VideoItemBinder() {
                @Override
                public void onItemClick(@NotNull VideoDetailInfo data) {
                    // The category id is sent as a string value, so id 7 becomes {"cate_id": "7"},
                    // before navigation starts.
                    StatisticsEvents.onEvent("EnterVideoDetail_fromCategory", Collections.singletonMap("cate_id", String.valueOf(sortBox.getId())));
                    h.c.b.a.e.a.i().c("/video/gateway").withParcelable("detail", data).navigation();
                }
            });
            return adapter;
        }

        @NonNull
        @Override
        public RecyclerView.LayoutManager V1() {
            return new LinearLayoutManager(requireContext());
        }

        @SuppressLint("CheckResult")
        @Override
        public void i2(@Nullable Integer visibleItemCount, @Nullable Integer totalItemsCount, int page, @NonNull q0<Boolean> retryWhenSingle, @NonNull g_2<h.j.b.b.a<List<VideoDetailInfo>>> resultConsumer, @NonNull g_2<Throwable> errorConsumer) {
            // Fetches the given page of the category. The call passes through
            // RxSchedulers.apply(), the caller's retryWhenSingle and a lifecycle binding to this
            // fragment, then ends in resultConsumer or errorConsumer.
            apiService.getCategoryVideos(sortBox.getId(), page)
                    .l(RxSchedulers.apply())
                    .f1(retryWhenSingle)
                    .l(AndroidLifecycle.createLifecycleProvider(this).bindToLifecycle())
                    .H0(j.b.s0.d.a.c())
                    .a1(resultConsumer, errorConsumer);
        }

        @NonNull
        @Override
        public a o1(@NonNull a listOptions) {
            return listOptions
                    .o(10)
                    .m(true);
        }

        @NonNull
        @Override
        public BaseDiffCallback<VideoDetailInfo> X1(@NonNull List<VideoDetailInfo> oldDataList, @NonNull List<VideoDetailInfo> newDataList) {
            // Old and new lists are diffed with IdDiffCallback.
            return new IdDiffCallback<>(oldDataList, newDataList);
        }
    }
}
