/*
 * Shows a paged list of publishers fetched from the network API, where tapping a row opens that
 * publisher's screen with a shared-element transition and a follow button sends a follow request
 * through PublisherFollowUtil. The activity only supplies the nested fragment through
 * createFragment. The fragment's base class drives loading: it calls requestListImpl with a page
 * number and the consumers to hand results to, and it rebinds rows using the IdDiffCallback
 * returned by getDiffCallback.
 */
package com.torleren.ui.publisher.list;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DiffUtil;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.drakeet.multitype.MultiTypeAdapter;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.torleren.R;
import com.torleren.api.client.ApiClient;
import com.torleren.base.activity.BaseFragmentContentActivity;
import com.torleren.bean.publisher.Publisher;
import com.torleren.binder.PublisherBinder;
import com.torleren.helper.PublisherFollowUtil;
import com.torleren.net.MainScheduler;
import com.torleren.net.NetApi;
import com.torleren.ui.publisher.PublisherActivity;
import com.torleren.util.AdapterDividerProvider;
import com.torleren.util.SharedElementUtil;
import com.torleren.util.diff.IdDiffCallback;
import com.torleren.widget.ListStateView;

import org.jetbrains.annotations.NotNull;

import g.c.q0;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public class PublisherListActivity extends BaseFragmentContentActivity<PublisherListActivity.Fragment> {

    @Override
    @NonNull
    public Fragment createFragment() {
        return new Fragment();
    }

    public static class Fragment extends BaseContentListFragment<Publisher> {

        public NetApi mNetApi = ApiClient.getNetApi();
        /**
         * A single follow helper is shared by every row of this fragment.
         */
        public final PublisherFollowUtil mPublisherFollowUtil = new PublisherFollowUtil();

        /**
         * The cast assumes the state view is a ListStateView and throws ClassCastException
         * otherwise; passing this ties the default refresh action to this fragment.
         */
        @Override
        public void configStateView(@NonNull View stateView) {
            ((ListStateView) stateView).enableDefaultRefresh(this);
        }

        @Override
        @NonNull
        public RecyclerView.Adapter createAdapter(@NonNull List<Publisher> willBindData) {
            // The adapter wraps the list the base class passes in, so rows show whatever that list
            // holds; register routes every Publisher item to the anonymous binder.
            MultiTypeAdapter adapter = new MultiTypeAdapter(willBindData);
            adapter.register(Publisher.class, new PublisherBinder() {
                @Override
                public void onItemClick(@NotNull Publisher ViewData, @NotNull View... view) {
                    // The Fragment.this qualifier is needed because a plain this here would be the
                    // binder, and the clicked views are passed on as shared elements for the
                    // transition.
                    SharedElementUtil.startActivity(PublisherListActivity.Fragment.this, PublisherActivity.newIntent(PublisherListActivity.Fragment.this.getContext(), ViewData), view);
                }

                @Override
                public void onFollowClick(@NotNull Publisher publisher, @NotNull Function0<Unit> block) {
                    // The follow request is bound to this fragment's lifecycle until ON_DESTROY,
                    // so the stream ends once the fragment is destroyed; block is handed to the
                    // helper unchanged.
                    mPublisherFollowUtil.follow(publisher, AndroidLifecycle.createLifecycleProvider(Fragment.this).bindUntilEvent(Lifecycle.Event.ON_DESTROY), Fragment.this.getContext(), block);
                }
            });
            return adapter;
        }

        @Override
        @NonNull
        public RecyclerView.LayoutManager createLayoutManager() {
            // requireContext throws if the fragment is not attached when the base class builds the
            // list.
            return new LinearLayoutManager(requireContext());
        }

        @Override
        @NonNull
        public DiffUtil.Callback getDiffCallback(@NonNull List<Publisher> oldList, @NonNull List<Publisher> newList) {
            return new IdDiffCallback<Publisher>(oldList, newList);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // AdapterDividerProvider receives getAdapter as a method reference rather than the
            // adapter itself, so it reads whichever adapter is current each time it is asked; the
            // start inset comes from the publisher_divider_start dimension.
            getRecyclerView().addItemDecoration(
                    new e.g0.a.c_2.a_2(view.getContext())
                            .a(new AdapterDividerProvider(this::getAdapter))
                            .a(getResources().getDimensionPixelSize(R.dimen.publisher_divider_start), 0)
                            .a(0x1a000000)
                            .c());
        }

        @Override
        @SuppressLint("CheckResult")
        public void requestListImpl(@Nullable Integer firstAdapterPosition, @Nullable Integer lastAdapterPosition, int page, @NonNull q0<Boolean> stop, @NonNull Consumer<e.i.b.b.a_2<List<Publisher>>> resultHandler, @NonNull Consumer<Throwable> errorHandler) {
            // The chain observes on the Android main thread, so resultHandler and errorHandler
            // both run on the UI thread. The returned subscription is not kept, which is why
            // CheckResult is suppressed. The adapter position arguments are not used; only page
            // and stop feed the request.
            mNetApi.getPublishers(page).a(MainScheduler.get()).a(AndroidLifecycle.createLifecycleProvider(this).b()).e(stop).a(AndroidSchedulers.mainThread()).a(resultHandler, errorHandler);
        }

        @Override
        @NonNull
        public BaseContentListFragment.a_2 config(@NonNull BaseContentListFragment.a_2 config) {
            return config.d(true)
                    .b("setUserVisibleHint")
                    .a("setUserVisibleHint");
        }
    }
}
