/*
 * Shows a paged list of publishers. The activity only supplies its nested Fragment as content. The
 * fragment, built on BaseContentListFragment, provides the page request, a data-binding adapter, a
 * linear layout, a diff callback for list updates, and a config that turns on load-more and ties
 * loading and refresh to onStart. Tapping a row opens that publisher's screen.
 */
package com.torleren.ui.publisherList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sydara.contentlistfragment.bean.ContentResult;
import com.sydara.contentlistfragment.library.BaseContentListFragment;
import com.torleren.R;
import com.torleren.adapter.BindingListAdapter;
import com.torleren.adapter.BindingViewHolder;
import com.torleren.base.activity.BaseFragmentActivity;
import com.torleren.base.app.EsApplication;
import com.torleren.bean.user.Publisher;
import com.torleren.databinding.ItemPublisherBinding;
import com.torleren.retrofitUtil.ApiService;
import com.torleren.retrofitUtil.RxUtil;
import com.torleren.ui.publisher.PublisherActivity;
import com.torleren.util.PublisherDiffCallback;
import com.torleren.view.ListStateView;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PublisherListActivity extends BaseFragmentActivity {
    @Override
    @NonNull
    protected android.support.v4.app.Fragment createContentFragment() {
        return createFragment();
    }

    @NonNull
    protected Fragment createFragment() {
        return new Fragment();
    }

    public static class Fragment extends BaseContentListFragment<Publisher> {

        private ApiService service = EsApplication.getAppComponent().getApiService();

        @Override
        public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            /*
             * 设置List间隔
             */
            getRecyclerView().addItemDecoration(new com.l.a.c_2.a_2(getContext()).a(getResources().getDimensionPixelSize(R.dimen.publisher_divider_start), 0).a(0x1A000000).c());
        }

        @Override
        protected void loadData(@Nullable Integer loadKey, @Nullable Integer limit, int page, Observable<Boolean> when, Action1<ContentResult<List<Publisher>>> onNext, Action1<Throwable> onError) {
            // Only the page number is sent; loadKey and limit are ignored. Results pass the shared
            // net-result check and are delivered on the main thread.
            service.getPublisherList(page).a(RxUtil.checkNetResult()).a(r()).s(when).a(AndroidSchedulers.mainThread()).b(onNext, onError);
        }

        @Override
        @NonNull
        protected RecyclerView.Adapter createAdapter(List<Publisher> data) {
            return new BindingListAdapter<Publisher, ItemPublisherBinding>(data, R.layout.item_publisher) {
                @Override
                protected void onBindItem(BindingViewHolder<ItemPublisherBinding> holder, Publisher data) {
                    holder.binding.setPublisher(data);

                    // The publisher comes from the clicked view's tag, not from data. The item
                    // layout must therefore set that tag to the bound publisher, or the click
                    // opens the wrong screen or fails the cast.
                    final View.OnClickListener publisherClickListener = view -> startActivity(PublisherActivity.createIntent(getContext(), (Publisher) view.getTag()));

                    holder.binding.setClickListener(publisherClickListener);
                }
            };
        }

        @Override
        @NonNull
        protected RecyclerView.LayoutManager createLayoutManager() {
            return new LinearLayoutManager(getContext());
        }

        @NonNull
        @Override
        protected DiffUtil.Callback createDiffCallback(List<Publisher> oldPublisherList, List<Publisher> newPublisherList) {
            // New pages are compared against the old list with PublisherDiffCallback.
            return new PublisherDiffCallback(oldPublisherList, newPublisherList);
        }

        @Override
        @NonNull
        protected BaseContentListFragment.Config configureContentList(BaseContentListFragment.Config builder) {
            // The first load and refresh are both keyed to the onStart hook by name, and load-more
            // fetches further pages.
            return builder.enableLoadMore(true).loadOn("onStart").refreshOn("onStart");
        }

        /**
         * The state view must be a ListStateView; any other view fails the cast.
         */
        @Override
        protected void bindStateView(View view) {
            ((ListStateView) view).bind(this);
        }
    }
}
